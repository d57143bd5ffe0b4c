package app.camera;

/** Joins message parts as text. */
public final class TextJoin {
    private TextJoin() {
    }

    public static String join(String before, int value, String after) {
        return before + value + after;
    }
}
