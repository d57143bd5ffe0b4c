package telemetry;

import encoding.ObjectEncoder;

import java.util.HashMap;

/** The encoders by type: object encoders write messages, value encoders single values. */
public class EncoderRegistry {
    public final HashMap<Class<?>, ObjectEncoder> objectEncoders;
    public final HashMap<Class<?>, ObjectEncoder> valueEncoders;
    public final ObjectEncoder fallbackEncoder = new FallbackEncoder();

    public EncoderRegistry(int capacity) {
        this.objectEncoders = new HashMap<>(capacity);
        this.valueEncoders = new HashMap<>(capacity);
    }
}
