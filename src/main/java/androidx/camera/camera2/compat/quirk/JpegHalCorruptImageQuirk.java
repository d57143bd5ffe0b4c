package androidx.camera.camera2.compat.quirk;

import java.util.Arrays;
import java.util.List;

/** The HAL's JPEG images can be corrupt. */
public class JpegHalCorruptImageQuirk {
    /** The devices that have it: lower-cased Build.DEVICE names. */
    public static final List<String> DEVICES = Arrays.asList("heroqltevzw", "heroqltetmo");
}
