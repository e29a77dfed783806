/*
 * Handles clicks for a StrategyFragment, with the behaviour chosen by kind. For kind 0 it opens
 * the how-the-robot-works guide through the view model's guide router and fills the items adapter
 * with the image loader's extra images.
 */
package unnamed

import android.view.View

class StrategyClickListener(
    val owner: StrategyFragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewModel = owner.viewModel!!
                val strategyViewModel = viewModel as StrategyViewModel
                val type = GuideType.HOW_ROBOT_WORKS
                val router = strategyViewModel.guideRouter
                router.openedGuide.value = type
                // The casts fail if the loader is not a StoryImageLoader or the lazy value is not
                // a list.
                val value = (strategyViewModel.imageLoader as StoryImageLoader).extraImagesLazy.value as List<*>
                strategyViewModel.itemsAdapter.setItems(0, value)
                throw NotImplementedError("An operation is not implemented: no-op")
            }
            else -> {
                val viewModel = owner.viewModel!!
                (viewModel as StrategyViewModel)
            }
        }
    }
}
