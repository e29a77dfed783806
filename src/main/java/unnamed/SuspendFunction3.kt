package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** The flow collector the Kotlin flow operators take without a type argument. */
typealias SuspendFunction3 = FlowCollector<Any?>
