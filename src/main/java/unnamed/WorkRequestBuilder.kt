package unnamed

import androidx.work.Data
import androidx.work.InputMerger
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import java.util.concurrent.TimeUnit

/**
 * Builds a one-time work request for [workerClass] (the served OneTimeWorkRequest.Builder); the
 * spec's input merger a subclass names in [workSpec] is set on the request when it is built.
 */
open class WorkRequestBuilder(workerClass: Class<*>) {
    @Suppress("UNCHECKED_CAST")
    private val builder = OneTimeWorkRequest.Builder(workerClass as Class<out ListenableWorker>)

    /** The parts of the request's spec a subclass sets before [build]. */
    class Spec {
        /** The input merger's class name; null keeps the library's default merger. */
        var inputMergerClassName: String? = null
    }

    val workSpec = Spec()

    fun setInitialDelay(duration: Long, timeUnit: TimeUnit): WorkRequestBuilder = apply { builder.setInitialDelay(duration, timeUnit) }

    /** The same as [setInitialDelay]. */
    fun setDelay(duration: Long, timeUnit: TimeUnit): WorkRequestBuilder = setInitialDelay(duration, timeUnit)

    fun addTag(tag: String): WorkRequestBuilder = apply { builder.addTag(tag) }

    /** The same as [addTag]. */
    fun setTag(tag: String): WorkRequestBuilder = addTag(tag)

    fun setInputData(inputData: Data): WorkRequestBuilder = apply { builder.setInputData(inputData) }

    @Suppress("UNCHECKED_CAST")
    fun build(): OneTimeWorkRequest {
        workSpec.inputMergerClassName?.let { builder.setInputMerger(Class.forName(it) as Class<out InputMerger>) }
        return builder.build()
    }
}
