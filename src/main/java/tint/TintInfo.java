package tint;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/** The tint list and mode to apply to a drawable. */
public class TintInfo {
    public final ColorStateList tintList;
    public final PorterDuff.Mode tintMode;

    public TintInfo(ColorStateList tintList, PorterDuff.Mode tintMode) {
        this.tintList = tintList;
        this.tintMode = tintMode;
    }
}
