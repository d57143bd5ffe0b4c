/*
 * Keeps the Android context handed to it; PipeComponent passes its context here through super.
 */
package contexts;

import android.content.Context;

/** Holds an Android context. */
public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
