package quirksource;

import camera2.quirks.CameraServiceFactory;

import compat.OutputSizes;

import core.QuirkSet;

/** What a camera's quirks are detected from: its metadata and its output sizes. */
public class CameraQuirkSource {
    public final Object cameraInfo;
    public final OutputSizes profiles;
    protected QuirkSet quirks;

    public CameraQuirkSource(Object cameraInfo, OutputSizes profiles) {
        this.cameraInfo = cameraInfo;
        this.profiles = profiles;
    }

    /** The camera's quirks, detected on first use. */
    public synchronized QuirkSet getQuirks() {
        if (quirks == null) {
            quirks = (QuirkSet) new CameraServiceFactory(this, 8).get();
        }
        return quirks;
    }
}
