package entries;

/** The value of a key/value pair. */
public class EntryValue {
    public final Object value;

    public EntryValue(Object value) {
        this.value = value;
    }
}
