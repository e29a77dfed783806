package unnamed

/** Builds the block that collects [stream] with a collector bound to the running scope and [handler]. */
fun collectInScope(stream: ValueStream, handler: ValueHandler): suspend TaskScope.() -> Unit = {
    stream.collect(ScopedValueCollector(this, handler, 2))
}
