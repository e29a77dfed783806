package unnamed

/**
 * Builds a block that loads [StateLoader.source] and emits the result into [StateLoader.state].
 */
internal fun StateLoader.loadSource(): suspend () -> Unit = {
    state.tryEmit(source.load())
}
