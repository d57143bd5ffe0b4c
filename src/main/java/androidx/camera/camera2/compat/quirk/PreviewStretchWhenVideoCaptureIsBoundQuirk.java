package androidx.camera.camera2.compat.quirk;

/** The preview is stretched while video capture is bound. */
public class PreviewStretchWhenVideoCaptureIsBoundQuirk {
}
