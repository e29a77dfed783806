/*
 * Runs the delegate stream with the collector wrapped in an InvokeBlock together with the block,
 * then throws NothingValueException if the delegate returns.
 */
package unnamed

class BlockInvoker(
    delegate: BooleanStore,
    block: BlockFunction,
) : ValueStream {
    val delegate: ValueStream = delegate
    val block: Function2<*, *, *> = block

    override suspend fun invoke(collector: ValueCollector) {
        delegate.invoke(
            InvokeBlock(
                block = block,
                collector = collector,
            )
        )
        // the upstream never completes normally
        throw NothingValueException()
    }
}
