/*
 * Rejected values are dropped without effect. An accepted value is written to the holder before a
 * CancellationWrapper carrying this collector is thrown out of emit.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * 조건을 만족하는 첫 값을 저장하고 수집을 중단한다
 */
class UntilFlowCollector(
    val shouldContinuePredicate: suspend (Any?) -> Boolean,
    val collector: ResultHolder,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (shouldContinuePredicate(value)) {
            collector.value = value
            throw CancellationWrapper(this)
        }
    }
}
