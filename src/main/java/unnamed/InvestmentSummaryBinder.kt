/*
 * Collects flow values into a shimmer item binding, with kind choosing how each value is cast and
 * shown. Kind 0 expects an IndicatorItem and writes a highlighted label at once. Any other kind
 * expects a CurrencyNumberWithColor and hands it to the fragment after an animation-length pause.
 * A value of the wrong type makes the cast throw ClassCastException.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class InvestmentSummaryBinder(
    owner: CollectorOwner,
    val binding: ShimmerItemBinding,
    val fragment: ShimmerInvestmentFragment,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // kind 0 shows the selected indicator label, any other kind the value state
        when (kind) {
            0 -> {
                val s = value as IndicatorItem
                // The "summary" id has no titleRes of its own, so it takes a fixed string both
                // here and in indicatorName below.
                val text = fragment.getString(
                    R.string.selected_indicator_text,
                    if (s.id == "summary") fragment.getString(R.string.current_investment_summary_indicator)
                    else fragment.getString(s.titleRes)
                )
                val indicatorName =
                    if (s.id == "summary") fragment.getString(R.string.current_investment_summary_indicator)
                    else fragment.getString(s.titleRes)
                // Only the indicator name inside the sentence is coloured white.
                binding.ratingText.text = TextHighlighter.highlight(
                    fragment,
                    text,
                    listOf(HighlightSpan(indicatorName, R.color.white, false))
                )
            }
            else -> {
                val s = value as CurrencyNumberWithColor
                val root = binding.root
                val resources = root.resources
                val delayMillis = DurationConversions.toMillis(AnimationTimings.durationOf(resources))
                // emit returns as soon as the job is launched rather than suspending for the
                // pause.
                ViewLifecycleScopes.of(root).launch {
                    delay(delayMillis)
                    fragment.bindPortfolioValueText(root, s)
                }
            }
        }
    }
}
