package unnamed

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/** The tutorial pager screen (layout fragment_tutorial), built by [TutorialBindingInflater]. */
class FragmentTutorialBinding(
    private val rootView: ConstraintLayout,
    @JvmField val nextOnBoardingScreenButton: MaterialButton,
    @JvmField val tutorialBackButton: ImageView,
    @JvmField val tutorialDotsIndicator: DotsIndicator,
    @JvmField val tutorialPager: ViewPager2,
    @JvmField val tutorialSkipButton: ImageView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /** The back, next and dots views under the names the tutorial screen (LaunchTarget) reads. */
    val previousButton: ImageView get() = tutorialBackButton
    val nextButton: MaterialButton get() = nextOnBoardingScreenButton
    val tutorialIndicator: DotsIndicator get() = tutorialDotsIndicator
}

/** The tutorial pager's binding under the name its screen (LaunchTarget) takes. */
typealias TutorialPagerBinding = FragmentTutorialBinding
