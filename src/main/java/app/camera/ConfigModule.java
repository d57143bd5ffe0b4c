package app.camera;

/**
 * What a camera controller or a use-case camera is built from. For a controller: the
 * GraphConfig, GraphProcessor, SurfaceTracker, StreamGraphImpl, GraphToken and CameraBackend.
 * For a use-case camera: the CameraConfig, CameraHandle, InfoSource, LinkedProvider, Context
 * and UseCaseConfig.
 */
public class ConfigModule {
    public Object config;
    public Object source;
    public Object tracker;
    public Object streams;
    public Object owner;
    public Object backend;
}
