/*
 * Inflates the post-onboarding chart fragment layout and builds its view binding. The layout is
 * inflated detached, added to the parent only if asked, and then every required child is looked up
 * by id in a fixed order. The first missing child stops the lookups and raises an exception that
 * names its resource, so changing the layout means keeping this list and the binding constructor
 * in step.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.base.feature.onboarding.views.PostOnboardingLineChart
import com.google.android.material.button.MaterialButton

object PostOnboardingChartBindingInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> FragmentPostonboardingChartBinding {

    override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean): FragmentPostonboardingChartBinding {
        // Inflating with attach set to false and adding the view by hand below keeps the returned
        // view as the layout root rather than the parent. When attachToParent is true, parent must
        // be non-null.
        val view: View = inflater.inflate(R.layout.fragment_postonboarding_chart, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        // Id of the view looked up last; it is named in the error when that view is missing.
        var id = R.id.post_onboarding_chart_asset
        // Each lookup that finds nothing leaves this block early, with id still holding the failed
        // view's id for the error below. Only a full set of views reaches the return.
        run {
            val asset = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.post_onboarding_chart_background_illustration
            val backgroundIllustration = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.post_onboarding_chart_down_button
            val downButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = R.id.post_onboarding_chart_finish_button
            val finishButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = R.id.post_onboarding_chart_guideline
            // The guideline must exist, but it is not passed to the binding.
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@run
            id = R.id.post_onboarding_chart_illustration
            val illustration = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.post_onboarding_chart_next_button
            val nextButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = R.id.post_onboarding_chart_price_tag
            val priceTag = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.post_onboarding_chart_sub_title
            val subTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.post_onboarding_chart_title
            val title = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.post_onboarding_chart_up_button
            val upButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = R.id.post_onboarding_close_icon
            val closeIcon = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.post_onboarding_line_chart
            val lineChart = ViewBindings.findChildViewById<PostOnboardingLineChart>(view, id) ?: return@run
            id = R.id.post_onboarding_timer_frame
            val timerFrame = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.post_onboarding_timer_text
            val timerText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // The root view is cast to ConstraintLayout, so the layout's root must be one.
            return FragmentPostonboardingChartBinding(view as ConstraintLayout,
                    asset, backgroundIllustration, downButton, finishButton, illustration,
                    nextButton, priceTag, subTitle, title, upButton,
                    closeIcon, lineChart, timerFrame, timerText)
        }
        // This is reached only when a lookup failed, and the resource name of that id is put in
        // the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
