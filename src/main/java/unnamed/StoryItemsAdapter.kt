/*
 * A story page fragment that shows each story item's image, an optional feature list and an
 * optional action button, and gets its view model from the given factory. On denser screens the
 * image URL is switched to a larger path. Text binding runs the base binding first and then
 * rebuilds the feature rows. Once the view exists, the button's click starts the module wizard
 * through the same listener that is handed to the base page.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels

class StoryItemsAdapter(
    items: StoriesData,
    private val viewModelFactory: ViewModelFactory,
    private val storyNavigationClickListener: StoryClickListener
) : BaseStoryPageFragment(
    HowRobotWorksStoryHolder(),
    items,
    storyNavigationClickListener
) {
    override fun bindItemImage(item: StoryItem) {
        item.imageUrl?.let { image ->
            val densityDpi = resources.configuration.densityDpi
            // The check includes 280 itself: a density of 320 gives true and one of 240 gives
            // false.
            val isXhdpi = (densityDpi >= 280)

            // load a correct size
            val updatedImage = if (isXhdpi) {
                // Every "/mini/" segment is replaced, so a URL without one loads unchanged.
                image.replace("/mini/", "/big/")
            } else image
            ImageLoader.loadImage(views.image(), updatedImage)
        }
    }

    override fun bindItemText(item: StoryItem) {
        super.bindItemText(item)
        views.featuresList()?.let { list ->

            // fill feature list
            list.visibility = if (item.features != null) View.VISIBLE else View.GONE
            item.features?.let { features ->
                list.removeAllViews()
                features.forEach { feature ->
                    // one row per feature
                    StoryFeatureItemViewBinding.inflate(LayoutInflater.from(views.root().context))
                        .also { binding ->
                            binding.featureText.setText(feature.title)
                            binding.featureIcon.setImageResource(feature.icon)
                            list.addView(binding.root)
                        }
                }
            }
        }

        // Hidden unless the item asks for a button, so the click listener set in onViewCreated
        // only matters for such items.
        views.actionButton()?.visibility = if (item.hasButton) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.actionButton()?.setOnClickListener { storyNavigationClickListener.startModuleWizard() }
    }

    override fun viewModelLazy(): Lazy<StoryPageViewModel> =
        viewModels { viewModelFactory }
}
