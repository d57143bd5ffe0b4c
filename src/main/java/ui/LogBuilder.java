package ui;

import telemetry.EventFlags;

/** The values of a log event, set by its caller. */
public class LogBuilder {
    public long eventTimeMs;
    public Integer eventCode;
    public String message;
    public EventFlags flags;
}
