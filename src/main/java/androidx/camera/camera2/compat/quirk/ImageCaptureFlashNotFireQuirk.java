package androidx.camera.camera2.compat.quirk;

import java.util.Arrays;
import java.util.List;

/** The flash does not fire for still captures. */
public class ImageCaptureFlashNotFireQuirk {
    /** The devices that have it: lower-cased models, any lens. */
    public static final List<String> MODELS = Arrays.asList("itel w6004");
    /** The devices that have it: lower-cased models, front lens. */
    public static final List<String> FRONT_LENS_MODELS = Arrays.asList("sm-j700f", "sm-j710f");
}
