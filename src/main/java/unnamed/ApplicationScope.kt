package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** The application-wide scope (the same one as [AppScope]). */
object ApplicationScope : CoroutineScope {
    override val coroutineContext: CoroutineContext get() = AppScope.coroutineContext
    @JvmStatic val instance: CoroutineScope get() = AppScope
    @JvmStatic val scope: CoroutineScope get() = AppScope
}
