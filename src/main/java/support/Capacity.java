package support;

/** Growth of array capacities. */
public final class Capacity {
    private Capacity() {
    }

    /** A capacity half as large again as {@code oldLength}, and at least {@code needed}. */
    public static int expand(int oldLength, int needed) {
        int grown = oldLength + (oldLength >> 1) + 1;
        return grown < needed ? needed : grown;
    }
}
