package modes;

import camera.CameraMetadataInfo;

/** Chooses output sizes for the camera. */
public class SizeSelector {
    public final CameraMetadataInfo metadata;

    public SizeSelector(CameraMetadataInfo metadata) {
        this.metadata = metadata;
    }
}
