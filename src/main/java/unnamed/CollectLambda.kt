/*
 * Relays each value emitted to it as one of several actions on a BaseWebFragment, picked by the
 * classId fixed at construction. Some branches change the fragment's views directly. Others write
 * to the fragment's WebViewModel, or start EventBlock or TextBlock in that view model's scope.
 * Only branch 3 can suspend.
 */
package unnamed

import android.view.View

class CollectLambda(
    scope: LaunchScope?,
    @JvmField val fragment: BaseWebFragment,
    @JvmField val classId: Int,
) : ValueCollector {
    override fun emit(value: Any?, continuation: ContinuationHandle): Any? {
        val fragment = this.fragment
        // Each instance always takes the same branch; any classId other than 0 through 5 falls to
        // the else branch.
        when (this.classId) {
            0 -> {
                fragment.setRefreshing(true)
                return Unit
            }

            1 -> {
                // The emitted value must be a Boolean, or the cast throws ClassCastException.
                val visible = value as Boolean
                try {
                    val views = fragment.views
                    // The two views are toggled in opposite ways: true shows the status view and
                    // hides the content view, and false does the reverse.
                    views.statusView.visibility = if (visible) View.VISIBLE else View.GONE
                    val contentView = views.contentView
                    if (contentView != null) {
                        contentView.visibility = if (visible) View.GONE else View.VISIBLE
                    }
                } catch (e: NullPointerException) {
                    // Ignored when the views are not available.
                }
                return Unit
            }

            2 -> {
                // Only reads the content view; the value is not used.
                fragment.views.contentView
                return Unit
            }

            3 -> {
                val result = fragment.reloadContent(fragment.views.contentView, continuation)
                // The suspension marker is returned unchanged so the caller suspends; any other
                // result is reported as Unit.
                return if (result != CoroutineState.COROUTINE_SUSPENDED) Unit else result
            }

            4 -> {
                val enabled = value as Boolean
                (fragment.viewModel!! as WebViewModel).enabledState.setValue(enabled)
                return Unit
            }

            5 -> {
                val viewModel = fragment.viewModel!! as WebViewModel
                // The block runs in the view model's scope, so it is tied to the view model rather
                // than to this collector.
                CoreSupport.launch(ViewModelScopes.getScope(viewModel), null, null, EventBlock(viewModel, null), 3)
                return Unit
            }

            else -> {
                val viewModel = fragment.viewModel!! as WebViewModel
                CoreSupport.launch(ViewModelScopes.getScope(viewModel), null, null, TextBlock(viewModel, null), 3)
                return Unit
            }
        }
    }

}
