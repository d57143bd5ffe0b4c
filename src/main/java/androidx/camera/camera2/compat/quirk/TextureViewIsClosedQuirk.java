package androidx.camera.camera2.compat.quirk;

/** A TextureView surface is closed while still in use. */
public class TextureViewIsClosedQuirk {
}
