/*
 * Routes clicks from a screen fragment to one of four AccountViewModel actions, chosen by the
 * index fixed at construction. Each branch needs owner.viewModel to be non-null and an
 * AccountViewModel, or the cast throws.
 */
package unnamed

import android.view.View

class DialogClickListener(@JvmField val owner: ViewModelScreenFragment, @JvmField val index: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Indexes 0 and 1 launch through launchOn with the view model; 2 and every other value
        // launch in ViewModelScopes.scopeOf, so index 7 opens the privacy policy.
        when (index) {
            0 -> {
                val viewModel = owner.viewModel!! as AccountViewModel
                CoroutineLaunchers.launchOn(viewModel) { viewModel.toggleDisplay() }
            }
            1 -> {
                val viewModel = owner.viewModel!! as AccountViewModel
                CoroutineLaunchers.launchOn(viewModel) { viewModel.stateReset() }
            }
            2 -> {
                val viewModel = owner.viewModel!! as AccountViewModel
                CoroutineLaunchers.launch(ViewModelScopes.scopeOf(viewModel)) { viewModel.selectAccountType() }
            }
            else -> {
                val viewModel = owner.viewModel!! as AccountViewModel
                CoroutineLaunchers.launch(ViewModelScopes.scopeOf(viewModel)) { viewModel.openPrivacyPolicy() }
            }
        }
    }
}
