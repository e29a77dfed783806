package unnamed

import android.view.View

/**
 * The click listeners R8 merged into one class; [index] picks the click. 22: a story page's close
 * button ([owner] the StoryItemsFragment): the page's view model closes the stories. Another index
 * throws.
 */
class DispatchClickListener(private val owner: Any, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            22 -> (owner as StoryItemsFragment).viewModel.close()
            else -> throw IllegalArgumentException("No click for index $index")
        }
    }
}
