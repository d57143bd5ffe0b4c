package surfaces;

/** Surfaces by stream. */
public class SurfaceMap {
}
