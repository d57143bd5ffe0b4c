package androidx.camera.camera2.compat.quirk;

/** Still captures fail while video capture is bound. */
public class ImageCaptureFailedWhenVideoCaptureIsBoundQuirk {
}
