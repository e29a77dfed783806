/*
 * Provides a static helper that hides a currency radio group by clearing the parent's padding and
 * setting the group's own layout height to zero.
 */
package unnamed

import android.content.Context
import android.view.View
import com.api.resources.IndicatorRadioGroup

abstract class InitializeCurrenciesGroupViewUseCase(context: Context) {

    companion object {

        // Removes the parent's padding and shrinks the group to zero height.
        @JvmStatic
        fun collapseGroup(
            group: IndicatorRadioGroup,
            currencies: List<RegistrationCurrency>,
            onCurrencyChecked: (RegistrationCurrency) -> Unit,
        ) {
            (group.parent as View).setPadding(0, 0, 0, 0)
            val layoutParams = group.layoutParams
            layoutParams.height = 0
            // Assigning the params back makes the view request a new layout, which editing the
            // height field alone does not do.
            group.layoutParams = layoutParams
        }
    }
}
