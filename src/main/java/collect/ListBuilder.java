/*
 * The capacity only sizes the raw ArrayList's first allocation; add appends without any check, so
 * null items and duplicates are kept.
 */
package collect;

import java.util.ArrayList;

/** Collects items into a list. */
public final class ListBuilder {
    public final ArrayList items;

    public ListBuilder(int capacity) {
        this.items = new ArrayList(capacity);
    }

    public void add(Object item) {
        items.add(item);
    }
}
