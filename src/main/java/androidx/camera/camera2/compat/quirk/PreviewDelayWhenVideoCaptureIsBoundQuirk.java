package androidx.camera.camera2.compat.quirk;

/** The preview lags while video capture is bound. */
public class PreviewDelayWhenVideoCaptureIsBoundQuirk {
}
