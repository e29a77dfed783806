package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** The main-thread dispatcher used for view and web-view work. */
object DispatcherHolder {
    @JvmStatic val dispatcher: MainCoroutineDispatcher get() = Dispatchers.Main
    @JvmStatic val main: MainCoroutineDispatcher get() = Dispatchers.Main
}
