/*
 * Writes protobuf wire format. Booleans and integral boxes become varints and strings become UTF-8
 * length-delimited fields. Other values become nested messages, written by the encoder registered
 * for their exact class or else by the fallback, which throws. Null values write nothing. Nested
 * messages use a fresh ProtoWriter over a buffer that shares the same maps.
 */
package telemetry;

import encoding.ObjectEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Writes fields in protobuf's wire format: whole numbers and booleans as varints, strings and
 * nested messages length-delimited; null fields are left out.
 */
public class ProtoWriter implements ObjectEncoder.Writer {
    private final OutputStream output;
    private final HashMap<Class<?>, ObjectEncoder> objectEncoders;
    private final HashMap<Class<?>, ObjectEncoder> valueEncoders;
    private final FallbackEncoder fallbackEncoder;

    public ProtoWriter(OutputStream output, HashMap<Class<?>, ObjectEncoder> objectEncoders,
            HashMap<Class<?>, ObjectEncoder> valueEncoders, FallbackEncoder fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    @Override
    public void add(String name, int number, Object value) throws IOException {
        if (value == null) {
            return;
        }
        if (value instanceof Boolean) {
            // The tag is number << 3 with wire type 0, so field 2 gives tag 16; the name argument
            // is never written.
            writeVarint(number << 3);
            writeVarint((Boolean) value ? 1 : 0);
        } else if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            writeVarint(number << 3);
            // longValue sign-extends, so a negative value such as -1 takes a 10-byte varint.
            writeVarint(((Number) value).longValue());
        } else if (value instanceof String) {
            writeBytes(number, ((String) value).getBytes(StandardCharsets.UTF_8));
        } else {
            ObjectEncoder encoder = objectEncoders.get(value.getClass());
            if (encoder == null) {
                fallbackEncoder.encode(value, this);
                return;
            }
            // The nested message is encoded into a buffer first, because its length prefix must be
            // written before its bytes.
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            encoder.encode(value, new ProtoWriter(message, objectEncoders, valueEncoders, fallbackEncoder));
            writeBytes(number, message.toByteArray());
        }
    }

    private void writeBytes(int number, byte[] bytes) throws IOException {
        writeVarint((number << 3) | 2);
        writeVarint(bytes.length);
        output.write(bytes);
    }

    private void writeVarint(long value) throws IOException {
        // Emits 7 bits per byte, low bits first, with 0x80 set on every byte but the last; 300
        // becomes 0xAC then 0x02. The unsigned shift makes a negative value end after 10 bytes.
        while ((value & ~0x7FL) != 0) {
            output.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        output.write((int) value);
    }
}
