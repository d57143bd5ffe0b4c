package androidx.camera.camera2.compat.quirk;

/** A surface fails to be configured to a second session. */
public class ConfigureSurfaceToSecondarySessionFailQuirk {
}
