package unnamed

import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * A scrolling screen's scroll guard (FlagHolder, read by ScrollRestoreListener) under the names the
 * robot and account screens use: while [flag] is set (Android 8.1 and older), a scroll the layout
 * causes is undone; [scope] is the screen's scope its delayed reset runs in.
 */

/** The scope the guard's delayed reset runs in (the screen's). */
var FlagHolder.scope: CoroutineScope?
    get() = job
    set(value) {
        job = value
    }

/** Whether a scroll is undone (the guard is on). */
var FlagHolder.flag: Boolean
    get() = handled
    set(value) {
        handled = value
    }

/**
 * Once the view has been laid out: on Android 8.1 and older the guard is on for a moment
 * (DelayedFlagReset clears it after 50 ms), so the scroll the layout causes is undone.
 */
fun FlagHolder.prepare() {
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) handled = true
    val reset = DelayedFlagReset(this)
    job?.launch { reset(this) }
}
