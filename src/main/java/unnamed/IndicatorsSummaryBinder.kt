/*
 * Binds unlock-indicators data into one of two layouts held by the same binding, picked by the
 * data's newLayout flag. The unused layout is hidden. The simple layout only gets an image, a
 * title and a description. The new layout also gets a fixed icon, an illustration, a freshly
 * inflated caption, and a constraint change applied to the root. Both layouts end with the same
 * action-button click handler, which is built from this binder and the data.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView

class IndicatorsSummaryBinder(
    provider: ItemProvider,
    callbacks: RouterDismissListener,
) : BaseBinder(provider, callbacks) {

    override val layoutKind: TriFunction
        get() = LayoutKinds.INDICATORS

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun bind(data: Any?) {
        val indicatorsData = data as UnlockIndicatorsData
        val binding = binding as IndicatorsSummaryBinding
        val simpleGroup = binding.simpleLayoutGroup
        // The two visibility values are always opposite, so exactly one of the two layouts is
        // shown. For example, newLayout=false shows the simple group and sets the scroll view to
        // GONE.
        val simpleVisibility = if (!indicatorsData.newLayout) View.VISIBLE else View.GONE
        simpleGroup.visibility = simpleVisibility

        val scrollView = binding.indicatorsSummaryScrollView
        val newVisibility = if (!indicatorsData.newLayout) View.GONE else View.VISIBLE
        scrollView.visibility = newVisibility

        val imageUrl = indicatorsData.imageUrl
        val descriptionRes = indicatorsData.descriptionRes
        val titleRes = indicatorsData.titleRes

        // Title and description come from the same string resource ids in both branches. Only the
        // views that receive them differ.
        if (!indicatorsData.newLayout) {
            val simple = this.binding as IndicatorsSummaryBinding
            ImageLoader.loadImage(simple.image, imageUrl, DrawableIds2.big_picture_placeholder)
            val titleText = getString(titleRes)
            simple.titleView.setText(titleText)
            val descText = getString(descriptionRes)
            simple.descriptionView.setText(descText)
        } else {
            val newLayout = (this.binding as IndicatorsSummaryBinding).newLayout
            val titleView = newLayout.title as TextView
            val titleText2 = getString(titleRes)
            titleView.setText(titleText2)

            // The icon address is fixed and does not depend on the bound data.
            val iconUrl = "https://cdn.example/images/indicators/signal_true.png"
            val iconView = newLayout.indicatorDetailsIcon
            ImageLoader.loadUrl(iconView, iconUrl)

            val illustrationView = newLayout.indicatorDetailsPageIllustration as ShapeableImageView
            ImageLoader.loadIllustration(illustrationView, imageUrl, DrawableIds2.ic_indicators_summary_details_placeholder)

            val lockIcon = newLayout.indicatorDetailsLockIcon as ImageView
            // The lock icon is hidden on every bind of the new layout.
            lockIcon.visibility = View.GONE

            val container = newLayout.detailsContainer as LinearLayout
            // Binders can be run again on the same views. Clearing first keeps the container to a
            // single caption, because addView below would otherwise add one more caption each
            // time.
            container.removeAllViews()

            val captionBinding = CaptionBinding.inflate(
                LayoutInflater.from(container.context),
                container,
            )
            captionBinding.captionText.setText(getString(StringResources.indicators_summary_caption))
            // The caption root is attached here explicitly after inflation.
            container.addView(captionBinding.root)

            val descView = newLayout.description
            val descriptionText2 = getString(descriptionRes)
            descView.setText(descriptionText2)

            val rootView = (this.binding as IndicatorsSummaryBinding).root
            val constraintTransform = TriPredicate(this, 24)
            // The constraints are copied from the root's current children, changed by the
            // transform, and then written back with applyTo. A transform without the clone would
            // start from an empty set instead of the current layout.
            val constraintSet = ConstraintSet()
            constraintSet.clone(rootView)
            constraintTransform.invoke(constraintSet)
            constraintSet.applyTo(rootView)
        }

        // The listener is replaced on each bind, so it always refers to the latest data.
        val callback = ClickDispatcher2(5, this, indicatorsData)
        binding.actionButton.setOnClickListener(callback)
    }
}
