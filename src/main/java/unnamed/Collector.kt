package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Receives the values a flow emits. */
typealias Collector<T> = FlowCollector<T>
