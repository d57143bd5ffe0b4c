package androidx.camera.camera2.compat.quirk;

/** Opening a capture session can get stuck. */
public class CaptureSessionStuckQuirk {
}
