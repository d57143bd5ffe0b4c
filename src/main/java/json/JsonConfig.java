package json;

import telemetry.EncoderRegistry;

/** The encoders of a JSON writer, and whether it leaves out null values. */
public class JsonConfig extends EncoderRegistry {
    public boolean ignoreNullValues;

    public JsonConfig() {
        super(16);
    }
}
