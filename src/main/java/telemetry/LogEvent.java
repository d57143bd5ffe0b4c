/*
 * Copies a LogBuilder's four fields into final fields at construction, so later changes to the
 * builder do not affect the event.
 */
package telemetry;

import ui.LogBuilder;

/** One log event, as its builder held it. */
public class LogEvent {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final String message;
    public final EventFlags flags;

    public LogEvent(LogBuilder builder) {
        this.eventTimeMs = builder.eventTimeMs;
        this.eventCode = builder.eventCode;
        this.message = builder.message;
        this.flags = builder.flags;
    }
}
