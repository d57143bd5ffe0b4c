package androidx.camera.camera2.compat.quirk;

/** Temporal noise reduction shows on these front cameras. */
public class TemporalNoiseQuirk {
}
