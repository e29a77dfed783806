package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

// Coroutine body that hands the holder's states back to the holder.
fun observeStateBlock(holder: ScreenStateHolder): suspend CoroutineScope.() -> Unit = {
    holder.stateFlow.filterNotNull().collect { holder.onState(it) }
}
