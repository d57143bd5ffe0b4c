package encoding;

import java.io.IOException;

/** Writes the fields of an object to a writer. */
public interface ObjectEncoder {
    void encode(Object value, Writer writer) throws IOException;

    /** Takes the fields of encoded objects, each under its name and its number. */
    interface Writer {
        void add(String name, int number, Object value) throws IOException;
    }
}
