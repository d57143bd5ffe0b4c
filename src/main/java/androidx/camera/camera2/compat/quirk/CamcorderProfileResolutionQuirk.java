package androidx.camera.camera2.compat.quirk;

import compat.OutputSizes;

/** Legacy cameras' camcorder profiles name resolutions that the camera can't output. */
public class CamcorderProfileResolutionQuirk {
    /** The camera's output sizes. */
    public final OutputSizes outputSizes;

    public CamcorderProfileResolutionQuirk(OutputSizes outputSizes) {
        this.outputSizes = outputSizes;
    }
}
