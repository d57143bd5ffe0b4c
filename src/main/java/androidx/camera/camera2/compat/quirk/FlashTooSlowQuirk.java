package androidx.camera.camera2.compat.quirk;

import java.util.Arrays;
import java.util.List;

/** The back camera flash fires too slowly for the capture. */
public class FlashTooSlowQuirk {
    /** The devices that have it: upper-cased model prefixes. */
    public static final List<String> MODEL_PREFIXES = Arrays.asList("PIXEL 3A", "PIXEL 3A XL", "SM-A320");
}
