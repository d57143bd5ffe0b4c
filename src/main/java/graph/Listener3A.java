package graph;

import camera.CaptureListener;

/** Listens for the 3A (auto focus, exposure, white balance) state of results. */
public class Listener3A implements CaptureListener {
}
