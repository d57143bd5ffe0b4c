package androidx.camera.camera2.compat.quirk;

/** The capture session must be closed before a video session opens. */
public class CloseCaptureSessionOnVideoQuirk {
}
