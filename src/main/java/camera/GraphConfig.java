package camera;

import java.util.List;

/** The configuration of a camera graph. */
public class GraphConfig {
    public final String cameraId;
    /** Session mode: 0 normal, 1 high speed, 2 extension. */
    public final int sessionMode;
    /** Capture listeners that every request of the graph gets. */
    public final List<CaptureListener> listeners;

    public GraphConfig(String cameraId, int sessionMode, List<CaptureListener> listeners) {
        this.cameraId = cameraId;
        this.sessionMode = sessionMode;
        this.listeners = listeners;
    }
}
