package androidx.camera.camera2.compat.quirk;

/** YUV images are shifted by one pixel. */
public class YuvImageOnePixelShiftQuirk {
}
