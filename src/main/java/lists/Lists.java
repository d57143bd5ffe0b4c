package lists;

import java.util.ArrayList;
import java.util.Arrays;

/** List factories. */
public final class Lists {
    private Lists() {
    }

    /** A new mutable list holding the array's items. */
    public static <T> ArrayList<T> mutableOf(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
