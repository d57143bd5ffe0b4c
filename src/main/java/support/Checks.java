package support;

/** Checks of provided values. */
public final class Checks {
    private Checks() {
    }

    /** Throws NullPointerException when a provided value is null. */
    public static void notNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Provided value was null");
        }
    }
}
