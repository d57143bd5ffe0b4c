package app.camera;

/** The camera context that the pipe's graphs share. */
public class CameraContext {
}
