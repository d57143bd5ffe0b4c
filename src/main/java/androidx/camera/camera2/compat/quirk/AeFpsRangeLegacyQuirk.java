package androidx.camera.camera2.compat.quirk;

import metadata.CameraMetadata;

/** Legacy cameras need their AE target FPS range adjusted. */
public class AeFpsRangeLegacyQuirk {
    public final CameraMetadata metadata;

    public AeFpsRangeLegacyQuirk(CameraMetadata metadata) {
        this.metadata = metadata;
    }
}
