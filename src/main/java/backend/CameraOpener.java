package backend;

/** Opens camera devices for the pipe. */
public class CameraOpener {
}
