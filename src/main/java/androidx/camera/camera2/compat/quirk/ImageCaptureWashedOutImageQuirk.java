package androidx.camera.camera2.compat.quirk;

import java.util.Arrays;
import java.util.List;

/** Back camera captures with flash come out washed out. */
public class ImageCaptureWashedOutImageQuirk {
    /** The devices that have it: upper-cased models. */
    public static final List<String> MODELS = Arrays.asList("SM-G920V", "SM-G925F");
}
