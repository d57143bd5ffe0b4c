package androidx.camera.camera2.compat.quirk;

/** A capture session must be finalized when it closes. */
public class FinalizeSessionOnCloseQuirk {
}
