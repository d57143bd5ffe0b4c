package backend;

/** Receives the errors of the pipe's cameras. */
public class CameraErrorHandler {
}
