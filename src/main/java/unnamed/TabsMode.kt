/*
 * Inflates the bottom sheet tabs layout and binds its close icon, tab layout, title and view pager
 * into a BottomSheetTabsBinding, exposed as a three-argument function object. The required
 * children are looked up one after another. The first missing child ends the chain, and its
 * resource name appears in the thrown exception.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

internal object TabsMode : Function3<LayoutInflater, ViewGroup?, Boolean, BottomSheetTabsBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): BottomSheetTabsBinding {
        // The view is inflated unattached, so only attachToParent decides attachment. When
        // attachToParent is true, parent must be non-null or the !! throws.
        val root = inflater.inflate(LayoutIds7.bottom_sheet_with_tabs_fragment, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // viewId is reassigned before each lookup so that, on failure, it holds the id of the
        // child that was not found.
        var viewId = ResourceIds3.bottom_sheet_with_tabs_close_icon
        val closeIcon = ViewBindings.findChildViewById<ImageView>(root, viewId)
        if (closeIcon != null) {
            viewId = ResourceIds3.bottom_sheet_with_tabs_tab_container
            val tabs = ViewBindings.findChildViewById<TabLayout>(root, viewId)
            if (tabs != null) {
                viewId = ResourceIds3.bottom_sheet_with_tabs_title
                val title = ViewBindings.findChildViewById<TextView>(root, viewId)
                if (title != null) {
                    viewId = ResourceIds3.bottom_sheet_with_tabs_view_pager
                    val pager = ViewBindings.findChildViewById<ViewPager2>(root, viewId)
                    if (pager != null) {
                        // The root is cast to ConstraintLayout, so a layout with another root type
                        // throws ClassCastException here.
                        return BottomSheetTabsBinding(
                            root as ConstraintLayout,
                            closeIcon,
                            tabs,
                            title,
                            pager,
                        )
                    }
                }
            }
        }
        val missingId = root.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
