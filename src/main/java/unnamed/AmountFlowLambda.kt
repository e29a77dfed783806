package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Passes both combined values straight to the transform and returns its result.
fun <T1, T2, R> invokeAmountBlock(
    transform: suspend (T1, T2) -> R
): suspend (T1, T2) -> R = { first, second -> transform(first, second) }

// Applies the transform to the first two latest values and emits the result.
fun <T1, T2, R> emitAmountBlock(
    transform: suspend (T1, T2) -> R
): suspend FlowCollector<R>.(Array<Any?>) -> Unit = { values ->
    @Suppress("UNCHECKED_CAST")
    emit(transform(values[0] as T1, values[1] as T2))
}
