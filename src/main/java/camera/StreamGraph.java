package camera;

/** The streams of a camera graph. */
public interface StreamGraph {
}
