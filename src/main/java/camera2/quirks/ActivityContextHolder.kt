package camera2.quirks

import android.app.Activity
import android.content.Context

// Holds the current activity, if any, and the application context.
class ActivityContextHolder(
    @JvmField val activity: Activity?,
    @JvmField val appContext: Context,
)
