package styleable;

import app.camera.R;

/** Attribute sets of the library's views. */
public final class Styleable {
    /** android:src, srcCompat, tint and tintMode, in that index order. */
    public static final int[] IMAGE_VIEW = R.styleable.ImageView;

    private Styleable() {
    }
}
