/*
 * Inflates the account common layout and builds its binding; as a Function3 it can be passed
 * wherever an inflate function is expected. Each required child is looked up by id in a fixed
 * nested order, and the first lookup that returns null ends the chain and leads to the exception
 * at the end. Four separator views are looked up only to require that they exist; they are not
 * passed into the binding. Only the four placeholders and the scroll view are stored, next to the
 * root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import kotlin.jvm.functions.Function3

object AccountCommonFragmentBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, AccountCommonFragmentBinding> {
        
    public final override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): AccountCommonFragmentBinding {
        // The parent is used here only to build the root's layout params. The root is never
        // attached during inflation; it is added further down, and only on request.
        val root: View = layoutInflater.inflate(
            LayoutIds.account_common_fragment,
            parent,
            false
        )
        if (attachToParent) {
            // When attachToParent is true the parent must not be null, or this throws a
            // NullPointerException.
            parent!!.addView(root)
        }
        // id is overwritten before every lookup, so at the throw it holds the id of the view that
        // was found missing.
        var id: Int = ViewIds5.account_balance_part_placeholder
        val accountBalancePartPlaceholder: FrameLayout? = ViewBindings.findChildViewById<FrameLayout>(root, id)
        if (accountBalancePartPlaceholder != null) {
            id = ViewIds5.account_balance_settings_separator
            val accountBalanceSettingsSeparator: FrameLayout? = ViewBindings.findChildViewById<FrameLayout>(root, id)
            if (accountBalanceSettingsSeparator != null) {
                id = ViewIds5.account_logout_bottom_separator
                val accountLogoutBottomSeparator: FrameLayout? = ViewBindings.findChildViewById<FrameLayout>(root, id)
                if (accountLogoutBottomSeparator != null) {
                    id = ViewIds5.account_logout_part_placeholder
                    var accountLogoutPartPlaceholder: FrameLayout? =
                        ViewBindings.findChildViewById<FrameLayout>(root, id)
                    if (accountLogoutPartPlaceholder != null) {
                        id = ViewIds5.account_main_info_part_placeholder
                        var accountMainInfoPartPlaceholder: FrameLayout? =
                            ViewBindings.findChildViewById<FrameLayout>(root, id)
                        if (accountMainInfoPartPlaceholder != null) {
                            id = ViewIds5.account_main_info_rating_separator
                            val accountMainInfoRatingSeparator: FrameLayout? =
                                ViewBindings.findChildViewById<FrameLayout>(root, id)
                            if (accountMainInfoRatingSeparator != null) {
                                id = ViewIds5.account_settings_logout_separator
                                val accountSettingsLogoutSeparator: FrameLayout? =
                                    ViewBindings.findChildViewById<FrameLayout>(root, id)
                                if (accountSettingsLogoutSeparator != null) {
                                    id = ViewIds5.account_settings_placeholder
                                    var accountSettingsPlaceholder: FrameLayout? =
                                        ViewBindings.findChildViewById<FrameLayout>(root, id)
                                    if (accountSettingsPlaceholder != null) {
                                        id = ViewIds5.nestedScrollView
                                        var nestedScrollView: NestedScrollView? =
                                            ViewBindings.findChildViewById<NestedScrollView>(root, id)
                                        if (nestedScrollView != null) {
                                            // The root is cast to ConstraintLayout, so a layout
                                            // with any other root type fails here with a
                                            // ClassCastException.
                                            return AccountCommonFragmentBinding(root as ConstraintLayout,
                                                accountBalancePartPlaceholder,
                                                accountLogoutPartPlaceholder,
                                                accountMainInfoPartPlaceholder,
                                                accountSettingsPlaceholder,
                                                nestedScrollView
                                            )
                                            
                                        }
                                        
                                    }
                                    
                                }
                                
                            }
                            
                        }
                        
                    }
                    
                }
                
            }
            
        }
        // Example: if the balance placeholder is found but the balance-settings separator is not,
        // id is still account_balance_settings_separator. The message then carries that view's
        // resource name.
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
    }
}
