/*
 * Supplies a ChartHost value on each call: its default for kind 0, otherwise the current bet's
 * title followed by its price.
 */
package unnamed

import kotlin.jvm.functions.Function0

class MessageTextProvider(
    val host: ChartHost,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? =
        when (kind) {
            0 -> host.defaultValue
            else -> {
                val title = (host.chartViewModel!!.chartCallBack.value as CurrentBet?)?.title
                title + (host.chartViewModel!!.chartCallBack.value as CurrentBet?)?.priceValue
            }
        }
}
