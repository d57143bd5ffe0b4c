package encoding;

import java.io.IOException;
import java.util.function.Function;

/** Encodes a message as its named fields, numbered from 1 in the order of the names. */
public class MessageEncoder implements ObjectEncoder {
    private final Function<Object, Object[]> fields;
    private final String[] names;

    /** {@code fields} gives a message's values in the order of {@code names}. */
    public MessageEncoder(Function<Object, Object[]> fields, String... names) {
        this.fields = fields;
        this.names = names;
    }

    @Override
    public void encode(Object value, Writer writer) throws IOException {
        Object[] values = fields.apply(value);
        for (int i = 0; i < names.length; i++) {
            writer.add(names[i], i + 1, values[i]);
        }
    }
}
