package androidx.camera.camera2.compat.quirk;

import java.util.Arrays;
import java.util.List;

/** Front camera captures fail with auto flash. */
public class ImageCaptureFailWithAutoFlashQuirk {
    /** The devices that have it: lower-cased models. */
    public static final List<String> MODELS = Arrays.asList("sm-j700f", "sm-j710f");
}
