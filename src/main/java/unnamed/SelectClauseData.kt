package unnamed

class SelectClauseData(
    @JvmField val select: SelectOperation,
    @JvmField val clauseObject: Any,
    @JvmField val processResult: TriFunction<*, *, *, *>,
    @JvmField val regFunction: TriFunction<*, *, *, *>,
    result: MarkerSymbol?,
    block: SuspendBlock,
    @JvmField val cancellationFactory: TriFunction<*, *, *, *>?
) {
    /**
     * Kept untyped so invokeBlock can compare it by identity with NO_PARAM.
     */
    @JvmField
    val result: Any? = result

    @JvmField
    val block: Any = block

    /**
     * Disposable handle or segment released by [dispose]
     */
    @JvmField
    var state: Any? = null

    /**
     * Index of this clause in the segment held by [state]
     */
    @JvmField
    var indexInState: Int = -1

    // Runs the block without an argument when the clause has no parameter
    @Suppress("UNCHECKED_CAST")
    suspend fun invokeBlock(param: Any?): Any? =
        if (result === SelectSymbols.NO_PARAM) (block as suspend () -> Any?)() else (block as suspend (Any?) -> Any?)(param)

    /**
     * With no state set, nothing is released. A segment is cancelled at indexInState, using the
     * select's cause.
     */
    fun dispose() {
        val state = state
        when {
            state === null -> Unit
            state is CancellableSegment -> state.cancel(indexInState, select.cause)
            state is Disposable -> state.dispose()
        }
    }
}
