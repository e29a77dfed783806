package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/** Helpers for the task runner's log lines, colours and file names. */
object CommonUtils {

    private val logger: Logger = Logger.getLogger("unnamed.TaskRunner")

    /** Logs a task event at FINE: the queue, the message padded to a column, then the task. */
    @JvmStatic
    fun log(task: Any?, queue: Any?, message: String) {
        if (logger.isLoggable(Level.FINE)) {
            logger.fine("$queue ${String.format("%-22s", message)}: $task")
        }
    }

    /** A nanosecond duration as a right-aligned figure in s, ms or µs, like " 12 ms". */
    @JvmStatic
    fun formatDuration(ns: Long): String {
        val s = when {
            ns <= -999_500_000 -> "${(ns - 500_000_000) / 1_000_000_000} s "
            ns <= -999_500 -> "${(ns - 500_000) / 1_000_000} ms"
            ns <= 0 -> "${(ns - 500) / 1_000} µs"
            ns < 999_500 -> "${(ns + 500) / 1_000} µs"
            ns < 999_500_000 -> "${(ns + 500_000) / 1_000_000} ms"
            else -> "${(ns + 500_000_000) / 1_000_000_000} s "
        }
        return String.format("%6s", s)
    }

    /** The colour value of the resource in the context's theme. */
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /** The three parts one after another. */
    @JvmStatic
    fun concatThree(first: String?, second: String?, third: String?): String = first + second + third

    /**
     * [block] run on [value] in [context] without a dispatch: the collector's context swapped in
     * (its thread-context elements, [countOrElements] of them, set for the call) on the caller's
     * own dispatcher, which a flow's operator has checked is [context]'s.
     */
    @JvmStatic
    suspend fun runUndispatched(context: CoroutineContext, value: Any?, countOrElements: Any?, block: suspend (Any?) -> Unit) {
        // The caller's own job stays the parent: only the context's other elements are swapped in.
        withContext(context.minusKey(Job)) { block(value) }
    }
}
