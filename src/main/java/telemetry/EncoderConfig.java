/*
 * A lazily created singleton that registers message encoders for LogEvent and EventFlags in an
 * EncoderRegistry; each encoder maps an object to an array of field values paired with field
 * names.
 */
package telemetry;

import encoding.MessageEncoder;

/** Registers the encoders of log events and their parts. */
public final class EncoderConfig {
    public static EncoderConfig INSTANCE;

    private EncoderConfig() {
    }

    /** Creates the shared instance on first use. */
    public static synchronized void init() {
        // INSTANCE stays null until init runs, so init must be called before it is read.
        if (INSTANCE == null) {
            INSTANCE = new EncoderConfig();
        }
    }

    public void configure(EncoderRegistry registry) {
        registry.objectEncoders.put(LogEvent.class, new MessageEncoder(value -> {
            LogEvent event = (LogEvent) value;
            // Values are listed in the same order as the field names that follow.
            return new Object[]{event.eventTimeMs, event.eventCode, event.message, event.flags};
        }, "eventTimeMs", "eventCode", "message", "flags"));
        registry.objectEncoders.put(EventFlags.class, new MessageEncoder(value -> {
            EventFlags flags = (EventFlags) value;
            return new Object[]{flags.jsonFormat, flags.secondFlag};
        }, "jsonFormat", "secondFlag"));
    }
}
