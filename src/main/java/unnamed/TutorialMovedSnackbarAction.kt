/*
 * Handles each emitted value with the action chosen by index. Index 0 moves the fragment's main
 * scroll view back to its origin, and index 1 launches HandleEventBlock in the view model's scope.
 * Any other index, when the value is true, shows the tutorial-moved text in a custom card at the
 * top of a snackbar, then launches ShowSnackbarAction.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.card.MaterialCardView

class TutorialMovedSnackbarAction(
    owner: CollectorOwner,
    val fragment: TradingRobotFragment,
    val index: Int,
) : ValueCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                // Scroll the main content back to the top
                val scrollView = fragment.binding.scrollContainer!!.mainScrollView as NestedScrollView
                // Each offset is the distance from the current position to zero, so scrollY 300
                // passes -300 and scrollX 0 passes 0.
                scrollView.pJpzcw1fimz1h63ACitxOBDfnp1d(
                    0 - scrollView.scrollX,
                    0 - scrollView.scrollY,
                    false
                )
            }
            1 -> {
                // The `!!` throws if the fragment has no view model at this point.
                val vm = fragment.viewModel!! as TradingRobotViewModel
                CoroutineLauncher.launchJob(
                    ScopeProvider.scopeOf(vm), null, null,
                    HandleEventBlock(vm, null), 3
                )
            }
            else -> {
                // Here the value must be a Boolean or the cast throws; false shows nothing and
                // launches nothing.
                if (value as Boolean) {
                    val anchor = fragment.requireView()
                    val messageRes = StringResources.tutorial_moved_toast
                    val inflated = LayoutInflater.from(anchor.context)
                        .inflate(R.layout.custom_text_snackbar, null, false)
                    val snackbarTextId = R.id.snackbar_text
                    val textView = ViewBindings.findChildViewById(inflated, snackbarTextId) as TextView?
                    if (textView == null) {
                        val resourceName = inflated.resources.getResourceName(snackbarTextId)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                    val card = inflated as MaterialCardView
                    TextSnackbarBinding(card, textView, 0)
                    textView.setText(messageRes)

                    // Show the custom card at the top of the snackbar container
                    val snackbar = CustomSnackbar.make(anchor, 0)
                    val container = snackbar.layout
                    // Setting gravity TOP and assigning the params back places the container at
                    // the top of its parent frame.
                    val params = container.layoutParams as FrameLayout.LayoutParams
                    params.gravity = Gravity.TOP
                    container.layoutParams = params
                    // Index 0 puts the card ahead of any children the container already has.
                    container.addView(card, 0)
                    container.applyBackground(
                        container.getDrawableRes(R.drawable.snackbar_text_background)
                    )
                    snackbar.show()

                    // ShowSnackbarAction is launched only after show() has been called, in the
                    // view model's scope.
                    val vm = fragment.viewModel!! as TradingRobotViewModel
                    CoroutineLauncher.launchJob(
                        ScopeProvider.scopeOf(vm), null, null,
                        ShowSnackbarAction(vm, null), 3
                    )
                }
            }
        }
    }
}
