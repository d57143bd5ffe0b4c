package androidx.camera.camera2.compat.quirk;

import java.util.Arrays;
import java.util.List;

/** The front camera needs the torch as flash for 3A to update. */
public class TorchFlashRequiredFor3aUpdateQuirk {
    /** The devices that have it: upper-cased models. */
    public static final List<String> MODELS = Arrays.asList("PIXEL 6A", "PIXEL 6 PRO", "PIXEL 7", "PIXEL 7 PRO");
}
