package ui;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.os.Build;

/** Workarounds for drawables. */
public final class DrawableFixes {
    private DrawableFixes() {
    }

    /** On Android L a drawable container can show a stale state: set its state again. */
    public static void fix(Drawable drawable) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && drawable instanceof DrawableContainer) {
            int[] state = drawable.getState();
            drawable.setState(new int[]{android.R.attr.state_checked});
            drawable.setState(state);
        }
    }

    /** The PorterDuff mode of a tintMode attribute value, or {@code fallback} for an unknown value. */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode fallback) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return fallback;
        }
    }
}
