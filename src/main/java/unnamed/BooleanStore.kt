package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Where results are emitted to: any value may be emitted. */
typealias BooleanStore = FlowCollector<Any?>
