/*
 * Inflates the settings fragment layout and builds a SettingsFragmentBinding from its required
 * views, failing fast when any of them is absent. The object is a three-argument function
 * reference to the binding's inflate method, so callers pass an inflater, a parent and an attach
 * flag. Lookups are nested: each view that is found leads to the next id, and the first missing id
 * is reported in a NullPointerException. Views inside the language button card are searched under
 * that card, not under the root.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.api.resources.CenteredToolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView

object SettingsBindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, SettingsFragmentBinding>, FunctionReferenceBase(
    3, SettingsFragmentBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/base/feature/account/setting/databinding/SettingsFragmentBinding;", 0
) {

    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): SettingsFragmentBinding {
        // Inflation uses attachToParent false, so attaching happens below only when p2 asks for
        // it; in that case p1 must be non-null or !! throws.
        val root: View = p0.inflate(LayoutIds3.settings_fragment, p1, false)
        if (p2) {
            p1!!.addView(root)
        }
        // Required views are looked up in turn; the first missing id is reported
        var viewId = id.app_bar_layout
        // Some views, such as the app bar and the background block, are only checked for presence
        // and are not kept in the binding.
        if ((ViewBindings.findChildViewById(root, viewId) as AppBarLayout?) != null) {
            viewId = id.background_block_1
            if ((ViewBindings.findChildViewById(root, viewId) as View?) != null) {
                viewId = id.centered_toolbar
                val toolbar = ViewBindings.findChildViewById(root, viewId) as CenteredToolbar?
                if (toolbar != null) {
                    viewId = id.change_language_btn
                    val languageButtonView = ViewBindings.findChildViewById(root, viewId) as View?
                    if (languageButtonView != null) {
                        // childId tracks lookups inside the card separately from viewId, so a
                        // failure there reports the id that is missing under the card.
                        var childId = id.lang_icon
                        val langIcon = ViewBindings.findChildViewById(languageButtonView, childId) as AppCompatImageView?
                        if (langIcon != null) {
                            childId = id.language_btn_item_title
                            val title = ViewBindings.findChildViewById(languageButtonView, childId) as TextView?
                            if (title != null) {
                                childId = id.next_icon
                                val nextIcon = ViewBindings.findChildViewById(languageButtonView, childId) as AppCompatImageView?
                                if (nextIcon != null) {
                                    // The card view is cast to MaterialCardView; a view of another
                                    // type under that id would throw ClassCastException.
                                    val languageButton = ItemCardBinding((languageButtonView as MaterialCardView), langIcon, title, nextIcon)
                                    viewId = id.language_header
                                    if ((ViewBindings.findChildViewById(root, viewId) as TextView?) != null) {
                                        viewId = id.one_click_deal_view
                                        val oneClickDealView = ViewBindings.findChildViewById(root, viewId) as View?
                                        if (oneClickDealView != null) {
                                            // Both switch items are bound by the same helper from
                                            // their included views.
                                            val oneClickDeal = ItemCardBinding.bindTitleSwitchItem(oneClickDealView)
                                            viewId = id.one_click_stop_robot
                                            val oneClickStopRobotView = ViewBindings.findChildViewById(root, viewId) as View?
                                            if (oneClickStopRobotView != null) {
                                                val oneClickStopRobot = ItemCardBinding.bindTitleSwitchItem(oneClickStopRobotView)
                                                viewId = id.root_container
                                                if ((ViewBindings.findChildViewById(root, viewId) as ConstraintLayout?) != null) {
                                                    viewId = id.trading_param_header
                                                    if ((ViewBindings.findChildViewById(root, viewId) as TextView?) != null) {
                                                        // Reached only when every lookup succeeded; root
                                                        // must be a ConstraintLayout.
                                                        return SettingsFragmentBinding((root as ConstraintLayout), toolbar, languageButton, oneClickDeal, oneClickStopRobot)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Failures after the card, from language_header through
                                    // trading_param_header, land here with viewId set to the
                                    // missing id.
                                    val resourceName = root.getResources().getResourceName(viewId)
                                    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                                }
                            }
                        }
                        // Reached when lang_icon, language_btn_item_title or next_icon is missing
                        // under the card.
                        val resourceName = languageButtonView.getResources().getResourceName(childId)
                        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                    }
                }
            }
        }
        // Reached when app_bar_layout, background_block_1, centered_toolbar or the card itself is
        // missing.
        val resourceName = root.getResources().getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

}
