package camera;

/** Listens to the requests and results of a camera graph. */
public interface CaptureListener {
}
