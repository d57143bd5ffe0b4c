package res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/** The styled attribute values of a view. */
public class StyledAttributes {
    public final TypedArray array;

    private StyledAttributes(TypedArray array) {
        this.array = array;
    }

    /** The values of {@code attrs} from the set and the style that the theme's {@code defStyleAttr} gives. */
    public static StyledAttributes obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new StyledAttributes(context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    public ColorStateList getColorStateList(int index) {
        return array.getColorStateList(index);
    }

    public void recycle() {
        array.recycle();
    }
}
