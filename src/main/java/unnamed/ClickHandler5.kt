/*
 * Click listener that turns its action code into a call on the fragment's view model, used as a
 * ScreenStateHandler: 0 releases, 1 stops and any other value starts.
 */
package unnamed

import android.view.View

class ClickHandler5(private val fragment: InAppReviewSettingsFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> (fragment.viewModel!! as ScreenStateHandler).release()
            1 -> (fragment.viewModel!! as ScreenStateHandler).stop()
            else -> (fragment.viewModel!! as ScreenStateHandler).start()
        }
    }
}
