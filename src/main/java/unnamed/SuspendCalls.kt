package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The flow calls the hand-written state machines make with their own continuation last, as the
 * compiled code does (`flow.collect(collector, this)`): the suspend call runs with that
 * continuation as its completion and returns `COROUTINE_SUSPENDED` while it waits (the state
 * machine is resumed with the outcome later), or its result when it finished at once.
 */
fun <T> Flow<T>.collect(collector: FlowCollector<T>, continuation: Continuation<*>): Any? =
    LifecycleRunner.startOrReturn(continuation) { collect(collector) }

/** [FlowCollector.emit] with the caller's continuation, as [collect] above. */
fun <T> FlowCollector<T>.emit(value: T, continuation: Continuation<*>): Any? =
    LifecycleRunner.startOrReturn(continuation) { emit(value) }
