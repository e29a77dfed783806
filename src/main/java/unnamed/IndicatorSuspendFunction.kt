/*
 * Wraps a flow collector and rewrites each value before passing it on. Arity 0 pairs the params
 * with the current indicator key, and arity 1 replaces null with the default params. Any other
 * arity turns a string into a key through DelayUtils.makeKey, or passes null on unchanged.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class IndicatorSuspendFunction(
    private val delegate: FlowCollector<Any?>,
    private val provider: IndicatorBase<*>,
    private val arity: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (this.arity) {
            0 -> delegate.emit(
                Pair(value as IndicatorParams?, provider.currentIndicator().indicatorKey)
            )

            1 -> delegate.emit((value as IndicatorParams?) ?: provider.defaultParams())
            else -> delegate.emit(
                (value as String?)?.let { DelayUtils.makeKey(provider.keyFormat, it, provider.key) as IndicatorParams? }
            )
        }
    }
}
