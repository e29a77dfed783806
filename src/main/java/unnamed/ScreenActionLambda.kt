package unnamed

import kotlinx.coroutines.CoroutineScope

// Collects the screen actions with a collector bound to the launching scope
internal fun screenActionLambda(actions: ScreenActions, target: ScreenTarget): suspend CoroutineScope.() -> Unit = {
    actions.collect(ScopedActionCollector(this, target, 7))
}
