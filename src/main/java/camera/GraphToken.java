package camera;

/** Identifies one camera graph. */
public class GraphToken {
}
