package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView

/**
 * One tutorial slide (layout fragment_tutorial_page), built by [FragmentTutorialPageBindingInflater]:
 * the animation, the subtitle and the title.
 */
class FragmentTutorialPageBinding(
    private val rootView: ConstraintLayout,
    @JvmField val tutorialImage: LottieAnimationView,
    @JvmField val subtitle: TextView,
    @JvmField val title: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTutorialPageBinding =
            FragmentTutorialPageBindingInflater.invoke(inflater, parent, attachToParent)
    }
}

/** A tutorial page's slide binding (OnboardingItemFragment's variant 1): the same layout. */
typealias FragmentTutorialSlideBinding = FragmentTutorialPageBinding
