package unnamed

/**
 * Returns a suspend block that hands each value on to [collector].
 */
internal fun forwardTo(collector: ValueCollector<Any?>): suspend (Any?) -> Unit = { value ->
    collector.emit(value)
}
