package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

/** TutorialSuspendLambda case 6's stories screen: the pager whose current page's bars it fills. */
class StoriesBinding(
    private val rootView: View,
    @JvmField val storiesPager: ViewPager2,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
