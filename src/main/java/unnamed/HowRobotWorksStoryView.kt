package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton

/**
 * A story page's views (StoryItemsFragment's viewBinding, the page's BindingProvider;
 * CurrentStoryViewBinder is one): made by createView, dropped by clearBinding when the page's view
 * goes, and read in between. The progress list holds one bar per slide (TutorialSuspendLambda's
 * case 6 fills them).
 */
interface HowRobotWorksStoryView : BindingProvider {
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View

    fun clearBinding()

    override fun onDestroyView() = clearBinding()

    fun getProgressList(): LinearLayout

    /** The page's feature list (the robot tutorial's story holder), apart from its slide bars; else null. */
    fun getProgressListOrNull(): LinearLayout?

    fun getDescription(): TextView

    fun getCloseView(): ImageView

    fun getImage(): ImageView

    fun getTitle(): TextView

    fun getRoot(): View

    /** The page's action button; null where the page has none. */
    fun getActionButton(): MaterialButton?
}
