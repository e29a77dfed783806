/*
 * Applies Boolean values from a flow to an account selection screen. Depending on switchIndex, it
 * shows the deposit button, enables the cards and the switcher, swaps the switcher with the cards,
 * or shows loading shimmers. Each value is cast to Boolean, so any other type throws
 * ClassCastException.
 */
package unnamed

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// switchIndex selects which piece of state this collector applies to the binding
class AccountSelectionUpdater(
    owner: AccountSelectionOwner,
    private val binding: AccountSelectionBinding,
    private val switchIndex: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (switchIndex) {
            0 -> {
                binding.depositBtn.isVisible = value as Boolean
            }
            1 -> {
                (value as Boolean).let {
                    binding.firstAccountCard.card.isEnabled = it
                    binding.secondAccountCard.card.isEnabled = it
                    binding.multipleAccountSelectionSwitcherContainer.isEnabled = it
                }
            }
            2 -> {
                value as Boolean
                // The switcher gets the value and both cards get its inverse, so one side appears
                // as the other leaves.
                binding.multipleAccountSelectionSwitcherContainer.animateVisibility(value)
                binding.firstAccountCard.card.animateVisibility(!value)
                binding.secondAccountCard.card.animateVisibility(!value)

                // Suspends emit for a second after the animations start, so the collector does not
                // take the next value until then.
                delay(1000)
            }
            else -> {
                (value as Boolean).let {
                    listOf(
                        binding.shimmerLayout,
                        binding.secondAccountCard.shimmer,
                        binding.firstAccountCard.shimmer
                    ).forEach { shimmer ->
                        if (it)
                            shimmer.startShimmer()
                        else
                            shimmer.stopShimmer()

                        shimmer.isVisible = it
                    }

                    listOf(
                        binding.titleText,
                        binding.secondAccountCard.label,
                        binding.firstAccountCard.label
                    ).forEach { view ->
                        view.isInvisible = it
                    }
                }
            }
        }
    }

}
