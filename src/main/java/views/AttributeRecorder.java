package views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

/** Saves a view's attribute data for the layout inspector. */
public final class AttributeRecorder {
    private AttributeRecorder() {
    }

    /** Saves the attribute data where the SDK has that (Android Q and up). */
    public static void record(View view, Context context, int[] attrs, AttributeSet set, TypedArray array,
            int defStyleAttr) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.saveAttributeDataForStyleable(context, attrs, set, array, defStyleAttr, 0);
        }
    }
}
