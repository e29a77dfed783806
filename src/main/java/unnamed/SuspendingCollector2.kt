package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun collectHolder(holder: ResultHolder, collector: FlowCollector<Any?>) {
    val raw: Any? = holder.value
    // the marker stands for a null value
    val value = if (raw === ViewTransition.NULL_MARKER) null else raw
    collector.emit(value)
    holder.value = null
}
