package androidx.camera.camera2.compat.quirk;

/** AF regions must be flipped horizontally on these front cameras. */
public class AfRegionFlipHorizontallyQuirk {
}
