/*
 * Handles back presses for four kinds of owner, each set up by its own constructor and enabled
 * state. The lambda kind hands the press to the caller's function. The fragment-manager kind runs
 * the fragment's own steps. The other two either handle the press themselves or give it up and
 * re-dispatch it to the activity.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.VcVdbnhUrIOYC6xD76gm6EUC9qHy

// Back-press handler shared by several screens; [kind] selects what [target] is and how it reacts.
class BackPressedCallback: OnBackPressedCallback {

    val kind: Int

    val target: Any

    constructor(
        fragment: BaseScreenFragment,
        kind: Int
    ): super(true) {
        this.kind = kind
        this.target = fragment
    }

    constructor(
        callback: DispatchLambda,
        enabled: Boolean
    ): super(enabled) {
        this.kind = KIND_LAMBDA
        this.target = callback
    }

    /**
     * Starts disabled, so it gets no presses until something enables it.
     */
    constructor(fragment: VcVdbnhUrIOYC6xD76gm6EUC9qHy): super(false) {
        this.kind = KIND_FRAGMENT_MANAGER
        this.target = fragment
    }

    private companion object {
        const val KIND_LAMBDA: Int = 0

        const val KIND_FRAGMENT_MANAGER: Int = 1

        const val KIND_NAV_HOST: Int = 2
    }

    override fun handleOnBackPressed() {
        when(this.kind) {
            KIND_LAMBDA -> {
                // The DispatchLambda from the second constructor receives this callback as its
                // argument.
                val callback = this.target as (BackPressedCallback) -> Any?
                callback.invoke(this)
            }
            KIND_FRAGMENT_MANAGER -> {
                val fragment = this.target as VcVdbnhUrIOYC6xD76gm6EUC9qHy
                fragment.Y00CwNqe3buqnf0ZQGC9OFbH0(true)
                if (fragment.wBSkSKJNdwB9sc2gh9ycUXpbNGNg.enabled) {
                    fragment.z7Ds3a2AWmIRFkdyssHg8xURmE()
                } else {
                    fragment.ee8ZkHwjf3cAqQ.onBackPressed()
                }
            }
            KIND_NAV_HOST -> {
                val fragment = this.target as NavHost
                val backStackEntry = NavHost.backStackEntryOf(fragment)
                // The view model is cleared only when an entry exists; it must then be non-null
                // and a ClearableComponent, or this throws.
                if (backStackEntry != null) {
                    val viewModel = backStackEntry.viewModel!!
                    (viewModel as ClearableComponent).clear()
                }
                // Disabling before re-dispatching is needed because the dispatcher calls the most
                // recently added enabled callback, so staying enabled would loop the press back
                // here.
                setEnabled(false)
                FragmentUtils.requireHostActivity(fragment).onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                val fragment = this.target as NavFragment
                if (fragment.binding.getRoot().canGoBack()) {
                    fragment.binding.getRoot().goBack()
                } else {
                    // Disable first for the same reason as the nav-host branch, so the activity's
                    // dispatcher passes the press to the next callback.
                    setEnabled(false)
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }
}
