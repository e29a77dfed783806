package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/** The dispatchers the app's work runs on. */
object AppDispatchers {
    @JvmField val background: CoroutineDispatcher = Dispatchers.IO
    @JvmField val io: CoroutineDispatcher = Dispatchers.IO
    @JvmField val IO: CoroutineDispatcher = Dispatchers.IO
    @JvmField val computation: CoroutineDispatcher = Dispatchers.Default
    @JvmStatic val main: MainCoroutineDispatcher get() = Dispatchers.Main

    /** Main-thread context whose uncaught failures are printed instead of crashing the app. */
    @JvmStatic val error: CoroutineContext
        get() = Dispatchers.Main + CoroutineExceptionHandler { _, e -> e.printStackTrace() }
}

/** The chart controllers' name for the app's dispatchers (MacdChartController, MergedSuspendLambda: background). */
typealias ChartDispatchers = AppDispatchers
