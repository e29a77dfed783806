package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/** Small helpers the FAQ list and the stories' progress bars call. */
object Helpers {

    /**
     * The minimum deposit the FAQ's answer names: the amount the config gives for the signed-in
     * user's deposit currency ([DepositValuesProvider]'s one amount), 0 when it names none.
     */
    @JvmStatic
    fun loadMinimumDeposit(provider: DepositValuesProvider): Int = provider.loadRecommendedDeposit() ?: 0

    /** The views [group] holds, in order. */
    @JvmStatic
    fun children(group: ViewGroup): Sequence<View> = group.children
}
