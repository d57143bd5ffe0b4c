/*
 * Writes values as JSON text to a java.io.Writer. write emits null, numbers and booleans as their
 * String.valueOf text, strings quoted and escaped, and anything else as a braced object whose
 * encoder, found by exact class or else fallbackEncoder, calls back into add for each field. add
 * writes name:value and recurses through write, and the firstField flag shared by both decides
 * where commas go.
 */
package json;

import encoding.ObjectEncoder;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/** Writes objects as JSON objects through their object encoders. */
public class JsonWriter implements ObjectEncoder.Writer {
    public final Writer output;
    private final Map<Class<?>, ObjectEncoder> objectEncoders;
    private final Map<Class<?>, ObjectEncoder> valueEncoders;
    private final ObjectEncoder fallbackEncoder;
    private final boolean ignoreNullValues;
    /**
     * True right after an opening brace, so the first add that writes anything puts no comma
     * before it.
     */
    private boolean firstField;

    public JsonWriter(Writer output, Map<Class<?>, ObjectEncoder> objectEncoders,
            Map<Class<?>, ObjectEncoder> valueEncoders, ObjectEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /** Writes a value: null, a string, a number or boolean, or an object through its encoder. */
    public void write(Object value) throws IOException {
        // null gives null and Boolean.TRUE gives true, both JSON literals.
        if (value == null || value instanceof Number || value instanceof Boolean) {
            output.write(String.valueOf(value));
        } else if (value instanceof String) {
            writeString((String) value);
        } else {
            // Looked up by exact class, so a subclass without its own entry goes to
            // fallbackEncoder.
            ObjectEncoder encoder = objectEncoders.get(value.getClass());
            output.write('{');
            firstField = true;
            (encoder != null ? encoder : fallbackEncoder).encode(value, this);
            // Without this reset, an empty nested object would leave the flag true and the next
            // field of the enclosing object would lose its comma.
            firstField = false;
            output.write('}');
        }
    }

    @Override
    public void add(String name, int number, Object value) throws IOException {
        // A skipped field writes nothing, not even a comma, and leaves the flag as it was.
        if (value == null && ignoreNullValues) {
            return;
        }
        if (!firstField) {
            output.write(',');
        }
        firstField = false;
        writeString(name);
        output.write(':');
        write(value);
    }

    /** Flushes what was written to the output. */
    public void finish() throws IOException {
        // Only flushes; the output is left open.
        output.flush();
    }

    private void writeString(String text) throws IOException {
        output.write('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '"' || c == '\\') {
                output.write('\\');
                output.write(c);
            } else if (c < 0x20) {
                output.write(String.format("\\u%04x", (int) c));
            } else {
                output.write(c);
            }
        }
        output.write('"');
    }
}
