package unnamed

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that collects [flow] with a collector bound to the launching scope. */
fun <T> collectCoroutine(
    owner: CollectorOwner,
    target: CollectorTarget,
    flow: SuspendAction<T>
): suspend CoroutineScope.() -> Unit = {
    flow.collect(ValueCollector(5, this, owner, target))
}
