/*
 * Inflates the account logout layout and wraps it in an AccountLogoutPartBinding that holds the
 * root ConstraintLayout and the logout button's binding. The object is called like a function with
 * an inflater, an optional parent and an attach flag.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

object AccountLogoutPartBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, AccountLogoutPartBinding> {
  override fun invoke(
    p0: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ): AccountLogoutPartBinding {
    // The layout is inflated detached, so the parent only supplies layout parameters and attaching
    // stays a separate step.
    val root = p0.inflate(`LayoutIds`.account_logout_part, parent, false)
    if (attachToParent) {
      // A null parent together with attachToParent true fails here with a NullPointerException.
      parent!!.addView(root)
    }
    return root.let {
      val id = ViewIds5.account_logout_logout_button
      val accountLogoutLogoutButton: View? = ViewBindings.findChildViewById(it, id)
      // When the button is absent, the error message names its resource ID.
      if (accountLogoutLogoutButton == null) {
        val name = it.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(name))
      }
      AccountLogoutPartBinding(
        it as ConstraintLayout,
        ButtonBinding.of(accountLogoutLogoutButton),
      )
    }
  }
}
