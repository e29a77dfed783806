package unnamed

/** Suspend block that collects [source] into a collector bound to the running scope and [handler]. */
fun collectInScope(source: EventSource, handler: EventHandler): suspend TaskScope.() -> Unit = {
    source.collect(ForwardingCollector(9, this, handler))
}
