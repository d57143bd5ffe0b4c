package info;

/** Tracks the camera's state. */
public class CameraStateTracker {
}
