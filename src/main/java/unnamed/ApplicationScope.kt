package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * The process-wide scope: work launched here (the coupon view model's collectors) lives as long as
 * the process; the session reset cancels [AppScope]'s children, not these.
 */
object ApplicationScope : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default
    @JvmStatic val instance: CoroutineScope get() = this
    @JvmStatic val scope: CoroutineScope get() = this
}
