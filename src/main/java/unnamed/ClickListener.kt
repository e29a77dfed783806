package unnamed

import android.view.View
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
                val vm = (fragment.viewModel!! as AmountInputViewModel)
                vm.scope.launch {
                  vm.openTradingOptions()
                }
            }

            1 -> {
                // confirm the entered amount
                val vm = fragment.viewModel!! as AmountInputViewModel
                // Confirming goes through launchFor, while type 0 launches on the scope directly.
                launchFor(vm) {
                    vm.collectAmount()
                }
            }

            else -> {
                // open the time selection dialog
                val router = (fragment.viewModel!! as AmountInputViewModel).router
                val screenFactory = router.screenFactory as AppScreenFactory
                val screen = screenFactory.createScreen(
                    TimeSettingsFragment::class.java,
                    TestResources.TIME_SELECTIONS.value
                )
                // Passing replace set to false pushes the time screen on top, so back returns to
                // amount input.
                router.navigator.navigateTo(screen, replace = false)
            }
        }
    }
}
