package unnamed

import kotlinx.coroutines.flow.combine

// Coroutine block that hands each value, together with the target, to the combiner.
public fun suspendTransformLambda(
    combiner: SuspendCombiner,
    target: CollectorScope
): suspend (Any?) -> Unit = { value ->
    combiner.combine(target, value)
}
