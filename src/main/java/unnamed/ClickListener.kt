package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ClickListener(
    private val fragment: AmountInputFragment,
    private val type: Int
) : View.OnClickListener {

    /**
     * Any type other than 0 or 1 opens the time dialog, and each case throws if viewModel is null.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // open trading options
                val vm = fragment.viewModel!!
                vm.viewModelScope.launch {
                  vm.openTradingOptions()
                }
            }

            1 -> {
                // confirm the entered amount
                val vm = fragment.viewModel!!
                // Confirming goes through launchFor, while type 0 launches on the scope directly.
                launchFor(vm) {
                    vm.collectAmount()
                }
            }

            else -> {
                // open the time selection dialog
                val router = fragment.viewModel!!.router
                val screenFactory = router.dialogScreensProvider as DialogFragmentRegistry
                val screen = screenFactory.getFragment(
                    TimeSettingsFragment::class.java,
                    ScreenName.TIME_SELECTIONS.value
                )
                // Passing false pushes the time screen on top, so back returns to
                // amount input.
                router.router.navigateTo(screen, false)
            }
        }
    }
}
