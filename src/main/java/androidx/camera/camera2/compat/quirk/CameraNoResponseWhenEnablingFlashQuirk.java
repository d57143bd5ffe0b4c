package androidx.camera.camera2.compat.quirk;

import java.util.Arrays;
import java.util.List;

/** The back camera stops responding when the flash is enabled. */
public class CameraNoResponseWhenEnablingFlashQuirk {
    /** The devices that have it: upper-cased models. */
    public static final List<String> MODELS = Arrays.asList("SM-N9200", "SM-N9208", "SAMSUNG-SM-N920A", "SM-N920C");
}
