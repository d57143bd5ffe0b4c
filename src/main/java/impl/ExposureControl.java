/*
 * Holds what exposure compensation works with: camera metadata, the flash control, the use-case
 * threads and the request listeners, each final and set by the constructor.
 */
package impl;

import camera.CameraMetadataInfo;

/** The camera's exposure compensation. */
public class ExposureControl {
    public final CameraMetadataInfo metadata;
    public final FlashControl flashControl;
    public final UseCaseThreads threads;
    public final RequestListeners requestListeners;

    public ExposureControl(CameraMetadataInfo metadata, FlashControl flashControl, UseCaseThreads threads, RequestListeners requestListeners) {
        this.metadata = metadata;
        this.flashControl = flashControl;
        this.threads = threads;
        this.requestListeners = requestListeners;
    }
}
