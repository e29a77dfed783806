package unnamed

// Collects the flow, forwarding each value through a collector bound to the scope and handler
internal fun forwardEvents(
    flow: EventFlow,
    handler: EventHandler
): suspend (EventScope) -> Unit = { scope ->
    flow.collect(ScopedCollector(scope, handler, 2))
}
