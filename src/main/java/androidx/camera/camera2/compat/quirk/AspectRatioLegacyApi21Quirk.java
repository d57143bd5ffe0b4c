package androidx.camera.camera2.compat.quirk;

/** Legacy cameras on API 21 give the wrong aspect ratio. */
public class AspectRatioLegacyApi21Quirk {
}
