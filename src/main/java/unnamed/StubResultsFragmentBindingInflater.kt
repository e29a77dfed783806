/*
 * Inflates the stub results layout and binds five required child views, looked up in a fixed
 * order, into a StubResultsFragmentBinding. When the third argument is true, the root view is
 * added to the given parent. The first view that is missing ends the lookup with a
 * NullPointerException naming its resource.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import kotlin.jvm.functions.Function3

object StubResultsFragmentBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, StubResultsFragmentBinding> {
  override fun invoke(
    p1: LayoutInflater,
    p2: ViewGroup?,
    p3: Boolean
  ): StubResultsFragmentBinding {
    // Inflates without attaching, then adds the root view by hand when p3 is true; p2 must then be
    // non-null, or the !! throws.
    val rootView = p1.inflate(R.layout.stub_results_fragment, p2, false)
    if (p3) {
      p2!!.addView(rootView)
    }
    // id of the view looked up last; reported if that view is missing
    var id = R.id.stub_results_image
    val stubResultsImageView = ViewBindings.findChildViewById<ImageView>(rootView, id)
    if (stubResultsImageView != null) {
      // id is reassigned before each lookup, so a failure reports the view not found; for example,
      // a missing title leaves id at stub_results_title_text.
      id = R.id.stub_results_learn_more_button
      val stubResultsLearnMoreButton = ViewBindings.findChildViewById<MaterialButton>(rootView, id)
      if (stubResultsLearnMoreButton != null) {
        id = R.id.stub_results_subtitle_text
        val stubResultsSubtitleText = ViewBindings.findChildViewById<TextView>(rootView, id)
        if (stubResultsSubtitleText != null) {
          id = R.id.stub_results_title_text
          val stubResultsTitleText = ViewBindings.findChildViewById<TextView>(rootView, id)
          if (stubResultsTitleText != null) {
            id = R.id.stub_results_try_again_button
            val stubResultsTryAgainButton = ViewBindings.findChildViewById<MaterialButton>(rootView, id)
            if (stubResultsTryAgainButton != null) {
              // The layout's root must be a ConstraintLayout, or this cast throws.
              return StubResultsFragmentBinding(
                rootView as ConstraintLayout,
                stubResultsImageView,
                stubResultsLearnMoreButton,
                stubResultsSubtitleText,
                stubResultsTitleText,
                stubResultsTryAgainButton
              )
            }
          }
        }
      }
    }

    // Reached only when one of the lookups returned null.
    val missingId = rootView.resources.getResourceName(id)!!
    throw NullPointerException("Missing required view with ID: $missingId")
  }
}
