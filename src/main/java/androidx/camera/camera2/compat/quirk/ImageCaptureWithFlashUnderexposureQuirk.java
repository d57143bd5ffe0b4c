package androidx.camera.camera2.compat.quirk;

import java.util.Arrays;
import java.util.List;

/** Back camera captures with flash come out underexposed. */
public class ImageCaptureWithFlashUnderexposureQuirk {
    /** The devices that have it: lower-cased models. */
    public static final List<String> MODELS = Arrays.asList("sm-a260f", "sm-j530f", "sm-j600g");
}
