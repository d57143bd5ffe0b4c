package support;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Loading of drawables. */
public final class Drawables {
    private Drawables() {
    }

    /** The drawable resource {@code id} for the context's theme. */
    public static Drawable load(Context context, int id) {
        return context.getDrawable(id);
    }
}
