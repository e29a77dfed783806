package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/** The application-wide scope: work launched here outlives every screen. */
object AppScope : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default
    val scope: CoroutineScope get() = this
}

/** The app-wide scope work is launched in when it must outlive an activity (MainActivity.onStop), under its injected name. */
typealias AppScopeHolder = AppScope

/** The scope background work (the deposit page's insert time-out, the startup's jobs) is launched in. */
typealias BackgroundScope = AppScope

