package unnamed

import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.api.feature.analytics.reporters.ReporterApi

/**
 * The app's debug log (Logcat). A message is tagged with the simple class name of the object that
 * logs it, or with [TAG] when there is none.
 */
open class Logger {

    /** Logs the message [message] builds under [TAG] (a platform page's start, PlatformHostFragment). */
    fun log(message: () -> String) {
        Log.d(TAG, message())
    }

    companion object {
        const val TAG = "RobotApp"

        private fun tagOf(source: Any?): String = when (source) {
            null -> TAG
            is String -> source
            is Class<*> -> source.simpleName
            else -> source.javaClass.simpleName.ifEmpty { TAG }
        }

        @JvmStatic
        fun log(source: Any?, message: String) {
            Log.d(tagOf(source), message)
        }

        @JvmStatic
        fun log(message: String) {
            Log.d(TAG, message)
        }

        @JvmStatic
        fun debug(source: Any?, message: String) {
            Log.d(tagOf(source), message)
        }

        @JvmStatic
        fun info(source: Any?, message: String) {
            Log.i(tagOf(source), message)
        }

        @JvmStatic
        fun logInfo(message: String) {
            Log.i(TAG, message)
        }

        @JvmStatic
        fun logWarning(message: String) {
            Log.w(TAG, message)
        }

        @JvmStatic
        fun logError(message: String, error: Throwable? = null) {
            Log.e(TAG, message, error)
        }

        /** Stamps the time the user reached the funnel step [event] (its OneSignal tag, now). */
        @JvmStatic
        suspend fun notAllowedDialog(reporter: ReporterApi, event: FunnelEvent) = reporter.reportTimed(event)

        /** Starts loading [source]'s images into the image cache, at its priority; nothing waits for them. */
        @JvmStatic
        fun preload(source: ChartSource, context: Context) {
            val priority = source.priority
            for (url in source.loadImageUrls().urls) {
                Glide.with(context.applicationContext).load(url).priority(priority).preload()
            }
        }
    }
}
