/*
 * Holds the results screen's root and its five child views as fields. It does no lookups of its
 * own, so its builder must pass the views in constructor order.
 */
package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/** The stub game's results screen (layout stub_results_fragment), built by [StubResultsFragmentBindingInflater]. */
class StubResultsFragmentBinding(
    private val rootView: ConstraintLayout,
    @JvmField val stubResultsImage: ImageView,
    @JvmField val stubResultsLearnMoreButton: MaterialButton,
    @JvmField val stubResultsSubtitleText: TextView,
    @JvmField val stubResultsTitleText: TextView,
    @JvmField val stubResultsTryAgainButton: MaterialButton,
) : ViewBinding {
    /**
     * Returns the ConstraintLayout root it was given.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
