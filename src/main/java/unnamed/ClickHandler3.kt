/*
 * Maps a click to one action on the owner fragment's view model, chosen by the clickId fixed when
 * the listener is built. Each branch unwraps viewModel with !!, so a click while it is null
 * throws.
 */
package unnamed

import android.view.View

class ClickHandler3(
    private val owner: PlatformChartContainerFragment,
    private val clickId: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickId) {
            0 -> {
                val vm = owner.viewModel!!
                vm.soundFlow.setValue(true)
            }

            // Ids 1 and 2 both advance to the next route.
            1 -> {
                val vm = owner.viewModel!!
                val callBack = vm.callBack
                val next = callBack.routes.next()
                callBack.navigator.navigate(next, false)
            }

            2 -> {
                val vm = owner.viewModel!!
                val callBack = vm.callBack
                val next = callBack.routes.next()
                callBack.navigator.navigate(next, false)

            }

            // Id 3 steps back to the previous route.
            3 -> {
                val vm = owner.viewModel!!
                val callBack = vm.callBack
                val previous = callBack.routes.previous()
                callBack.navigator.navigate(previous, false)
            }

            else -> {
                // Every other id runs callV in a coroutine in the model's scope.
                val vm = owner.viewModel!!
                vm.scope().launch { vm.callV() }
            }
        }
    }
}
