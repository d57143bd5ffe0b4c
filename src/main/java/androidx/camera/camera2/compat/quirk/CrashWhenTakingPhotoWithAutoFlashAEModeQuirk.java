package androidx.camera.camera2.compat.quirk;

import java.util.Arrays;
import java.util.List;

/** The device crashes when a photo is taken in auto flash AE mode. */
public class CrashWhenTakingPhotoWithAutoFlashAEModeQuirk {
    /** The devices that have it: lower-cased models. */
    public static final List<String> MODELS = Arrays.asList("sm-j700f", "sm-j710f");
}
