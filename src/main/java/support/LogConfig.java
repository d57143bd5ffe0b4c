package support;

import android.util.Log;

/** Which of the camera's log messages are written. */
public final class LogConfig {
    private LogConfig() {
    }

    /** Whether error messages of the "CXCP" tag are logged. */
    public static boolean errorsEnabled() {
        return Log.isLoggable("CXCP", Log.ERROR);
    }
}
