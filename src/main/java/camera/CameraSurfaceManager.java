package camera;

/** Tracks the surfaces that cameras use. */
public class CameraSurfaceManager {
}
