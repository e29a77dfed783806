package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Receives each state a state flow emits. */
typealias StateCollector<T> = FlowCollector<T>
