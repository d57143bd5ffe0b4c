package ui;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import tint.TintInfo;

/** Tints drawables. */
public final class Tinting {
    private Tinting() {
    }

    /** Puts the tint colour for the state on the drawable, in the tint's mode (SRC_IN where it has none). */
    public static void apply(Drawable drawable, TintInfo tint, int[] state) {
        if (tint.tintList == null) {
            drawable.clearColorFilter();
            return;
        }
        int color = tint.tintList.getColorForState(state, tint.tintList.getDefaultColor());
        PorterDuff.Mode mode = tint.tintMode != null ? tint.tintMode : PorterDuff.Mode.SRC_IN;
        drawable.mutate().setColorFilter(new PorterDuffColorFilter(color, mode));
    }
}
