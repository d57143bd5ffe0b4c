package androidx.camera.camera2.compat.quirk;

/** Legacy cameras report the preview orientation wrongly. */
public class PreviewOrientationIncorrectQuirk {
}
