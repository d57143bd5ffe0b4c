package telemetry;

import encoding.EncodingException;
import encoding.ObjectEncoder;

/** The encoder of types that have none: it fails, naming the type. */
public class FallbackEncoder implements ObjectEncoder {
    @Override
    public void encode(Object value, Writer writer) {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
