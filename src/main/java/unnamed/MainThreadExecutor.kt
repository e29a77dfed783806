/*
 * Runs commands by posting them to a Handler, which is the main looper's Handler unless one is
 * passed in. With opt 0 a refused post throws RejectedExecutionException, and other values ignore
 * the post result.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

class MainThreadExecutor : Executor {

    val opt: Int
    val handler: Handler

    constructor(opt: Int) {
        this.opt = opt
        handler = Handler(Looper.getMainLooper())
    }

    constructor(handler: Handler) {
        // An executor built from a given Handler always uses the throwing mode.
        opt = 0
        this.handler = handler
    }

    override fun execute(command: Runnable) {
        when (opt) {
            0 -> if (handler.post(command).not())
                throw RejectedExecutionException("$handler is shutting down")

            else -> handler.post(command)
        }
    }

}
