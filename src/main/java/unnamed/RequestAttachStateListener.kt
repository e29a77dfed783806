package unnamed

import android.view.View
import coil.memory.ViewTargetRequestDelegate
import java.util.UUID

/**
 * An [View.OnAttachStateChangeListener] that manages the lifecycle of a single request.
 */
class RequestAttachStateListener : View.OnAttachStateChangeListener {
    @JvmField
    val lock = RequestLock()

    /** The current request. */
    @JvmField
    var requestDelegate: ViewTargetRequestDelegate? = null

    /** The current request's ID. */
    @Volatile
    @JvmField
    var currentRequestId: UUID? = null

    /** Set when the current request is restarted on attach. */
    @JvmField
    var restartPending = false

    /** Ignores the first [onViewAttachedToWindow] call. */
    @JvmField
    var isFirstAttach = true

    override fun onViewAttachedToWindow(v: View) {
        // The first attach belongs to the request that was just started, so only later attaches
        // restart it.
        if (isFirstAttach) {
            isFirstAttach = false
        } else {
            restart()
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Cleared on detach so that the next attach always restarts the request.
        isFirstAttach = false
        // Calls into the current delegate on detach; with no request set this is skipped.
        requestDelegate?.qWAqGE7sU471bnrXFCCar4jD3G2k()
    }

    /** Restarts the current request, if any. */
    private fun restart() {
        val delegate = requestDelegate ?: return
        // Set before restarting so the pending restart is visible while it runs.
        restartPending = true
        (delegate.DdxAW9gXcAgDW8dIZ6547YcMwq7a as RequestExecutor).restart(delegate.bw49AwwG6dzDQ43XkX)
    }
}
