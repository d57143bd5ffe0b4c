/*
 * Holds what metering regions work with: camera properties, the flash control, the use-case
 * threads and a ZoomCompat, plus a QuirkMode for AF regions. All five are final public fields
 * stored as passed.
 */
package impl;

import compat.ZoomCompat;

import modes.QuirkMode;

/** The camera's metering regions; the mode tells whether AF regions are flipped. */
public class MeteringControl {
    public final CameraProperties properties;
    public final QuirkMode afRegionMode;
    public final FlashControl flashControl;
    public final UseCaseThreads threads;
    public final ZoomCompat zoomCompat;

    public MeteringControl(CameraProperties properties, QuirkMode afRegionMode, FlashControl flashControl, UseCaseThreads threads, ZoomCompat zoomCompat) {
        this.properties = properties;
        this.afRegionMode = afRegionMode;
        this.flashControl = flashControl;
        this.threads = threads;
        this.zoomCompat = zoomCompat;
    }
}
