package unnamed

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** The coroutine contexts the launch steps start their work in. */
object CoroutineContexts {
    /** Background work of a launch step (the internet check and its retries): off the main thread. */
    @JvmField
    val launchContext: CoroutineContext = Dispatchers.IO
}
