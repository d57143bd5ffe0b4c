package androidx.camera.camera2.compat.quirk;

/** Quick successive captures break the repeating request. */
public class QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk {
}
