/*
 * Process-wide logger: a lazily created singleton at level 3, a tag builder that prefixes "WM-",
 * and error output gated by the level.
 */
package unnamed;

import android.util.Log;

public final class WorkManagerLogger {
    public static volatile WorkManagerLogger instance = null;
    public static final Object LOCK = new Object();

    public final int logLevel;

    public WorkManagerLogger(int level) {
        this.logLevel = level;
    }

    public static WorkManagerLogger getInstance() {
        synchronized (LOCK) {
            // Creation happens under LOCK, so concurrent first calls share one instance.
            if (instance == null) {
                instance = new WorkManagerLogger(3);
            }
            return instance;
        }
    }

    public static String makeLogTag(String tag) {
        int maxLength = 20;
        int length = tag.length();
        StringBuilder sb = new StringBuilder(maxLength + 3);
        sb.append("WM-");
        // Tags of 20 or more characters are cut to 20. For example, "WorkerWrapperExtended" (21)
        // becomes "WM-WorkerWrapperExtende".
        if (length >= maxLength) {
            String substring = tag.substring(0, maxLength);
            sb.append(substring);
        } else {
            sb.append(tag);
        }
        return sb.toString();
    }

    public final void logErrorWithCause(String tag, String msg, Throwable throwable) {
        // Level 6 matches android.util.Log.ERROR. Errors print when the configured level is at or
        // below it, which holds for the default of 3.
        if (this.logLevel <= 6) {
            Log.e(tag, msg, throwable);
        }
    }

    public final void logError(String tag, String msg) {
        if (this.logLevel <= 6) {
            Log.e(tag, msg);
        }
    }
}
