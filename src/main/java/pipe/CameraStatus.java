package pipe;

/** The status of the pipe's cameras. */
public class CameraStatus {
}
