package impl;

import android.content.Context;

/** The displays that a camera's output is shown on. */
public class DisplayInfo {
    public static final Factory FACTORY = new Factory();

    public final Context context;

    public DisplayInfo(Context context) {
        this.context = context;
    }

    /** Makes the display info of a context. */
    public static class Factory {
        public DisplayInfo from(Context context) {
            return new DisplayInfo(context);
        }
    }
}
