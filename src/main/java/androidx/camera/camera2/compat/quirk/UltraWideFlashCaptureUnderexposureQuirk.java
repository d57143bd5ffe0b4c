package androidx.camera.camera2.compat.quirk;

import java.util.Arrays;
import java.util.List;

/** Ultra wide back camera captures with flash come out underexposed. */
public class UltraWideFlashCaptureUnderexposureQuirk {
    /** The devices that have it: lower-cased model prefixes. */
    public static final List<String> MODEL_PREFIXES = Arrays.asList("sm-s918", "sm-s928");
}
