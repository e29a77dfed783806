/*
 * Inflates the tutorial page layout and builds its binding, checking that every required child
 * view is present before returning. The object acts as a three-argument function reference to the
 * binding's inflate, taking an inflater, an optional parent and an attach flag.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView

object FragmentTutorialPageBindingInflater : FunctionReferenceBase(3, FragmentTutorialPageBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/base/feature/onboarding/databinding/FragmentTutorialPageBinding;", 0), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, z: Boolean): FragmentTutorialPageBinding {
        // Inflates without attaching, so the parent can still supply layout params; attaching
        // happens below, and only when z is true.
        val view = layoutInflater.inflate(LayoutIds5.fragment_tutorial_page, viewGroup, false)
        if (z) {
            // A null parent with z set to true throws here.
            viewGroup!!.addView(view)
        }
        // Holds the id being looked up, so a failure reports the missing view.
        var id = ResourceIds.fragmentTutorialItemDescriptionContainer
        // The description container is only checked for presence and is not passed to the binding.
        if (ViewBindings.findChildViewById(view, id) as LinearLayout? != null) {
            // The root view itself is the ConstraintLayout, cast without a check.
            val constraintLayout = view as ConstraintLayout
            id = ResourceIds.tutorialImage
            val lottieAnimationView = ViewBindings.findChildViewById(view, id) as LottieAnimationView?
            if (lottieAnimationView != null) {
                id = ResourceIds.tutorialItemSubTitle
                val textView = ViewBindings.findChildViewById(view, id) as TextView?
                if (textView != null) {
                    id = ResourceIds.tutorialItemTitle
                    val textView2 = ViewBindings.findChildViewById(view, id) as TextView?
                    if (textView2 != null) {
                        return FragmentTutorialPageBinding(
                            constraintLayout,
                            lottieAnimationView,
                            textView,
                            textView2
                        )
                    }
                }
            }
        }
        // Reached when any lookup returns null; id still holds that view's id, so a missing
        // subtitle reports tutorialItemSubTitle's resource name.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
