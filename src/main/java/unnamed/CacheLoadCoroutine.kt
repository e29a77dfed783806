package unnamed

// Collects [collector] with a handler bound to this scope and [store].
suspend fun SomeScopedItem.collectWithStore(collector: Collector, store: SomeStores) {
    // A new handler is built per call, so calls share no collector state.
    collector.collect(ScopedFlowCollector(14, this, store))
}
