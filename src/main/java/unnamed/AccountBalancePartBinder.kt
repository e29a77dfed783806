/*
 * Builds a view binding for the account balance layout by inflating it and looking up its child
 * views by id. The balance text and the deposit and withdraw buttons are kept, and each button is
 * wrapped in a ButtonBinding. The title text must exist but is not kept. Any missing child stops
 * the lookup and raises an error.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.button.MaterialButton

/**
 * Matches the three-argument inflate signature, so the object can be passed wherever an inflate
 * function is expected.
 */
object AccountBalancePartBinder : Function3<LayoutInflater, ViewGroup?, Boolean, AccountBalancePartBinding> {

    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): AccountBalancePartBinding {
        // Always inflates without attaching and adds the view by hand afterwards, so p1 must not
        // be null when p2 is true, or the !! throws.
        val root: View = p0.inflate(R.layout.account_balance_part, p1, false)
        if (p2) {
            p1!!.addView(root)
        }
        // holds the id of the view being looked up, so a failure can name it
        var id = R.id.account_balance_balance_text
        val balanceText = ViewBindings.findChildViewById(root, id) as TextView?
        if (balanceText != null) {
            id = R.id.account_balance_deposit_button
            val depositView = ViewBindings.findChildViewById<View>(root, id)
            if (depositView != null) {
                // The cast throws ClassCastException if the layout puts a different view type
                // under this id.
                val depositButton = depositView as MaterialButton
                val deposit = ButtonBinding(depositButton, depositButton, 0)
                id = R.id.account_balance_title_text
                // The title view is only checked for presence.
                if (ViewBindings.findChildViewById(root, id) as TextView? != null) {
                    id = R.id.account_balance_withdraw_button
                    val withdrawView = ViewBindings.findChildViewById<View>(root, id)
                    if (withdrawView != null) {
                        val withdrawButton = withdrawView as MaterialButton
                        val withdraw = ButtonBinding(withdrawButton, withdrawButton, 0)
                        return AccountBalancePartBinding(root as ConstraintLayout, balanceText, deposit, withdraw)
                    }
                }
            }
        }
        // Because id is updated before each lookup, it holds the first id that was not found; for
        // example, a missing deposit button leads to a message naming
        // account_balance_deposit_button.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
