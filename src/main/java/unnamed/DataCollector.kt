package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Receives the values a data source emits; any value may be emitted. */
typealias DataCollector = FlowCollector<Any?>
