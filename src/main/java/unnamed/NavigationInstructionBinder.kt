/*
 * Writes each collected value into a view binding, with the variant fixed at construction deciding
 * the value's type. Variant 0 shows a BetInfo's sign, price and direction icon. Any other variant
 * shows a String as the direction text, and a mismatched value throws ClassCastException.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class NavigationInstructionBinder(
    server: WebServer,
    private val binding: CqTBuWptrgszlNL5r,
    private val variant: Int,
) : FlowCollector<Any> {

    override suspend fun emit(t: Any) {
        when (variant) {
            0 -> {
                val pair = t as BetInfo
                binding.priceText.text =
                    StringUtils.newBuilderWith(pair.priceSign).append(pair.priceValue).toString()
                ImageHelper.setIconRes(
                    binding.directionIcon,
                    pair.direction.iconRes
                )
            }

            else -> {
                val str = t as String
                binding.directionText.text = str
            }
        }
    }
}
