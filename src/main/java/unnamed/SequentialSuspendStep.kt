package unnamed

import kotlinx.coroutines.flow.combine

// Folds each value into the accumulator and passes the running result downstream.
public class SequentialSuspendStep(
    public val accumulator: ValueHolder,
    public val operation: SuspendCombiner,
    public val downstream: ValueCollector
) : ValueCollector {
    /**
     * Accumulator is updated before emitting, so downstream always sees the running result, e.g.
     * sums 1, 3, 6 for 1, 2, 3.
     */
    override suspend fun emit(value: Any?) {
        accumulator.value = operation.combine(accumulator.value, value)
        downstream.emit(accumulator.value)
    }
}
