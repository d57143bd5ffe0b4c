package androidx.camera.camera2.compat.quirk;

import java.util.Arrays;
import java.util.List;

/** Front camera JPEG captures come out smaller than asked for. */
public class JpegCaptureDownsizingQuirk {
    /** The one instance that the quirk lists share. */
    public static final JpegCaptureDownsizingQuirk INSTANCE = new JpegCaptureDownsizingQuirk();
    /** The devices that have it: lower-cased models. */
    public static final List<String> MODELS = Arrays.asList("sm-a520w", "sm-a520f");
}
