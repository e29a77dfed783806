/*
 * Inflates the indicator manual-config bottom sheet and wraps its views in a binding. It acts as a
 * function of inflater, parent and attach flag. Required children are looked up by ID in a fixed
 * order, and the first one missing aborts with an exception naming it. The binding is built only
 * when all seven are found.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton

// Inflates IndicatorManualConfigBottomSheetFragmentBinding, failing when a required view is missing.
object BottomSheetBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> IndicatorManualConfigBottomSheetFragmentBinding {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): IndicatorManualConfigBottomSheetFragmentBinding {
        // Inflating against p1 gives the root its layout params, but it is not attached here;
        // attaching happens only in the p2 branch.
        val inflate = p0.inflate(
            /* resource = */ R.layout.indicator_manual_config_bottom_sheet_fragment,
            /* root = */ p1,
            /* attachToRoot = */ false
        )
        if (p2) {
            // When p2 is true, p1 must be non-null, or the !! throws.
            p1!!.addView(inflate)
        }
        // id always holds the ID being checked, so after a failed lookup it names the missing
        // view. For example, if the title is absent, id is still bottom_sheet_with_recycler_title
        // when the throw runs.
        var id = R.id.bottom_sheet_with_recycler_close_icon

        val bottomSheetWithRecyclerCloseIcon = ViewBindings.findChildViewById(inflate, id) as ImageView?
        if (bottomSheetWithRecyclerCloseIcon != null) {
            id = R.id.bottom_sheet_with_recycler_title
            val bottomSheetWithRecyclerTitle = ViewBindings.findChildViewById(inflate, id) as TextView?
            if (bottomSheetWithRecyclerTitle != null) {
                id = R.id.indicator_manual_config_reset_btn
                val indicatorManualConfigResetBtn = ViewBindings.findChildViewById(inflate, id) as MaterialButton?
                if (indicatorManualConfigResetBtn != null) {
                    id = R.id.indicator_manual_config_save_button
                    val indicatorManualConfigSaveButton = ViewBindings.findChildViewById(inflate, id) as MaterialButton?
                    if (indicatorManualConfigSaveButton != null) {
                        id = R.id.indicator_manual_config_toolbar
                        // The toolbar and the spacer must exist but are not kept in the binding.
                        if ((ViewBindings.findChildViewById(inflate, id) as LinearLayout?) != null) {
                            id = R.id.indicators_manual_config_recycler
                            val indicatorsManualConfigRecycler = ViewBindings.findChildViewById(inflate, id) as RecyclerView?
                            if (indicatorsManualConfigRecycler != null) {
                                id = R.id.manual_config_spacer
                                if (ViewBindings.findChildViewById<View>(inflate, id) != null) {
                                    // The cast assumes the layout's top view is a LinearLayout.
                                    return IndicatorManualConfigBottomSheetFragmentBinding(
                                        inflate as LinearLayout,
                                        bottomSheetWithRecyclerCloseIcon,
                                        bottomSheetWithRecyclerTitle,
                                        indicatorManualConfigResetBtn,
                                        indicatorManualConfigSaveButton,
                                        indicatorsManualConfigRecycler
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after some lookup returned null; the last id becomes the resource name in
        // the message.
        val resourceName = inflate.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
