/*
 * Holds the post-onboarding chart screen's views as constructor fields: title, text, price tag,
 * asset label, illustrations, line chart, timer frame and text, and the up, down, next, finish and
 * close controls. Nothing here inflates or looks them up; the caller passes each view already
 * found.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.base.feature.onboarding.views.PostOnboardingLineChart
import com.google.android.material.button.MaterialButton

/**
 * Views of the post-onboarding chart screen (layout fragment_postonboarding_chart), in the order
 * PostOnboardingChartBindingInflater passes them; the sub-title is the step's text under the title.
 */
class FragmentPostonboardingChartBinding(
    val rootView: ConstraintLayout,
    val postOnboardingChartAsset: TextView,
    val postOnboardingChartBackgroundIllustration: ImageView,
    val postOnboardingChartDownButton: MaterialButton,
    val postOnboardingChartFinishButton: MaterialButton,
    val postOnboardingChartIllustration: ImageView,
    val postOnboardingChartNextButton: MaterialButton,
    val postOnboardingChartPriceTag: TextView,
    val postOnboardingChartText: TextView,
    val postOnboardingChartTitle: TextView,
    val postOnboardingChartUpButton: MaterialButton,
    val postOnboardingCloseIcon: ImageView,
    val postOnboardingLineChart: PostOnboardingLineChart,
    val postOnboardingTimerFrame: FrameLayout,
    val postOnboardingTimerText: TextView
) : ViewBinding {
    /**
     * The `ViewBinding` root is the `ConstraintLayout` passed first, returned under the
     * interface's `View` type.
     */
    override fun getRoot(): View = rootView
}
