/*
 * Sends a click to one of two coroutine tasks on the owner fragment's view model. The index given
 * at construction picks the task, which is launched in that view model's scope.
 */
package unnamed

import android.view.View

class OwnerClickListener(
    @JvmField val owner: StubGameFragment,
    @JvmField val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Index 0 runs PrimaryClickTask, and every other value, negatives included, runs
        // SecondaryClickTask.
        when (index) {
            0 -> {
                // Throws if the fragment has no view model when the click arrives.
                val viewModel = owner.viewModel!!
                CoroutineLauncher.launch(
                    ViewModelScopes.viewModelScope(viewModel),
                    null,
                    null,
                    PrimaryClickTask(viewModel, null),
                    3
                )
            }
            else -> {
                val viewModel = owner.viewModel!!
                CoroutineLauncher.launch(
                    ViewModelScopes.viewModelScope(viewModel),
                    null,
                    null,
                    SecondaryClickTask(viewModel, null),
                    3
                )
            }
        }
    }
}
