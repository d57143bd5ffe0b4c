package impl;

/** Listeners of the camera's requests. */
public class RequestListeners {
}
