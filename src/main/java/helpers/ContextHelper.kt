package helpers

import android.content.Context

// Helps with one Android context.
class ContextHelper(@JvmField val context: Context)
