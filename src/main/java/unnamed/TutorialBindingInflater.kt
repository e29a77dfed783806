/*
 * Inflates the tutorial fragment layout and binds its five required child views into a
 * FragmentTutorialBinding, exposed as a three-argument function taking an inflater, a parent and
 * an attach flag. The views are looked up one by one in a fixed order, and the first one that is
 * missing ends the chain; its id is then reported in the thrown exception.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import kotlin.jvm.internal.FunctionReferenceImpl

public object TutorialBindingInflater : FunctionReferenceImpl(
    3,
    FragmentTutorialBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/base/feature/onboarding/databinding/FragmentTutorialBinding;",
    0
), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    public override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): FragmentTutorialBinding {
        // Inflating with attachToParent set to false leaves attaching to p2 alone, so p1 may be
        // null when p2 is false.
        val view = p0.inflate(LayoutIds.fragment_tutorial, p1, false);
        if (p2) {
            // If p2 is true, p1 must not be null, or this throws.
            p1!!.addView(view);
        }
        // The cast requires the layout's root to be a ConstraintLayout.
        val root = view as ConstraintLayout;
        // id is set before each lookup, so that on failure it names the missing view; for example,
        // if the pager is absent, id is tutorialPager.
        var id = ViewIds.next_on_boarding_screen_button;
        val nextButton = ViewBindings.findChildViewById<MaterialButton>(view, id);
        if (nextButton != null) {
            id = ViewIds.tutorialBackButton;
            val backButton = ViewBindings.findChildViewById<ImageView>(view, id);
            if (backButton != null) {
                id = ViewIds.tutorialDotsIndicator;
                val dotsIndicator = ViewBindings.findChildViewById<DotsIndicator>(view, id);
                if (dotsIndicator != null) {
                    id = ViewIds.tutorialPager;
                    val pager = ViewBindings.findChildViewById<ViewPager2>(view, id);
                    if (pager != null) {
                        id = ViewIds.tutorialSkipButton;
                        val skipButton = ViewBindings.findChildViewById<ImageView>(view, id);
                        if (skipButton != null) {
                            return FragmentTutorialBinding(root, nextButton, backButton, dotsIndicator, pager, skipButton);
                        }
                    }
                }
            }
        }
        // id holds the first view that could not be found
        val resourceName = view.resources.getResourceName(id);
        throw NullPointerException("Missing required view with ID: " + resourceName);
    }
}
