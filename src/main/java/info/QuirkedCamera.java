package info;

import core.QuirkSet;

/** A camera id with its quirks. */
public class QuirkedCamera {
    public final String cameraId;
    public final QuirkSet quirks;

    public QuirkedCamera(String cameraId, QuirkSet quirks) {
        this.cameraId = cameraId;
        this.quirks = quirks;
    }
}
