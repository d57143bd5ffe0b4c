/*
 * Wraps one ZoomCompat, kept in a final field set at construction.
 */
package impl;

import compat.ZoomCompat;

/** The camera's zoom. */
public class ZoomControl {
    public final ZoomCompat zoomCompat;

    public ZoomControl(ZoomCompat zoomCompat) {
        this.zoomCompat = zoomCompat;
    }
}
