/*
 * Converts each incoming AssetContext to a string through reportSink's toValueString extension,
 * then emits it to the delegate collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ValueForwarder(
    private val delegate: FlowCollector<String>,
    private val reportSink: ChartAssetProvider,
) : FlowCollector<AssetContext> {

    override suspend fun emit(value: AssetContext) {
        val timestampValue = with(reportSink) { value.toValueString() }

        delegate.emit(timestampValue)
    }
}
