package camera;

import frames.CameraBackends;

/** The camera pipe as the use-case side sees it. */
public interface CameraHandle {
    /** The backends through which the pipe's cameras are reached. */
    CameraBackends id();
}
