package telemetry;

import app.camera.GraphBindings;

/** The two flags that the encoder stores for a log event. */
public class EventFlags {
    /** True where the log is encoded as JSON. */
    public final Boolean jsonFormat;
    public final Boolean secondFlag;

    public EventFlags(GraphBindings bindings) {
        this.jsonFormat = (Boolean) bindings.androidNProvider;
        this.secondFlag = (Boolean) bindings.androidMProvider;
    }
}
