package core;

/** Surface configuration of the camera. */
public class SurfaceConfig {
}
