package androidx.camera.camera2.compat.quirk;

import java.util.Arrays;
import java.util.List;

/** Still captures fail while a video is recorded. */
public class ImageCaptureFailedForVideoSnapshotQuirk {
    /** The devices that have it: lower-cased models. */
    public static final List<String> MODELS = Arrays.asList("itel l6006", "itel w6004", "moto g(20)");
}
