package unnamed

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that runs the fragment's sooth state observation. */
internal fun PlatformWebFragment.observeSootherStateBlock(): suspend CoroutineScope.() -> Unit = {
    observeSootherState()
}
