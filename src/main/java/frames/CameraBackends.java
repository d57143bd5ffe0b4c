package frames;

import backend.CameraBackend;

/** The camera backends of a pipe. */
public class CameraBackends {
    public final CameraBackend defaultBackend;

    public CameraBackends(CameraBackend defaultBackend) {
        this.defaultBackend = defaultBackend;
    }
}
