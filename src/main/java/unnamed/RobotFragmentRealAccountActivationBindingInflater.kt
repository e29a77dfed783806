/*
 * Inflates the real account activation layout and builds its view binding, looking up each
 * required child by ID in a fixed order. The two step items are wrapped through ProfileInfoBinder,
 * the root is cast to ConstraintLayout, and the separator, trading description, image and text are
 * looked up in turn. The variable id always holds the ID of the latest lookup, so the first lookup
 * that finds nothing is reported by missingId as a NullPointerException naming that resource.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.functions.Function3

internal object RobotFragmentRealAccountActivationBindingInflater :
    Function3<LayoutInflater, @JvmSuppressWildcards ViewGroup?, @JvmSuppressWildcards Boolean, RobotFragmentRealAccountActivationBinding> {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
  ): RobotFragmentRealAccountActivationBinding {
    // Inflating with attachToParent false and adding the view by hand keeps the returned root as
    // the inflated view itself rather than the parent.
    val root = inflater.inflate(LayoutRes.robot_fragment_real_account_activation, parent, false)
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this throws.
      parent!!.addView(root)
    }
    var id: Int = AccountIds.inclusion_step_first_item
    val firstItem: View? = ViewBindings.findChildViewById(root, id)
    return if (firstItem != null) {
      val firstItem_ = ProfileInfoBinder.bind(firstItem)
      id = AccountIds.inclusion_step_second_item
      val secondItem: View? = ViewBindings.findChildViewById(root, id)
      if (secondItem != null) {
        val secondItem_ = ProfileInfoBinder.bind(secondItem)
        val container = root as ConstraintLayout
        id = AccountIds.robot_activation_status_card_separator
        // The separator is only checked for presence; it is not stored in the binding.
        val separator: View? = ViewBindings.findChildViewById(root, id)
        if (separator != null) {
          id = AccountIds.unavailable_trading_description_text
          val tradingDescription: TextView? = ViewBindings.findChildViewById(root, id)
          if (tradingDescription != null) {
            id = AccountIds.unavailable_trading_image
            val tradingImage: ImageView? = ViewBindings.findChildViewById(root, id)
            if (tradingImage != null) {
              id = AccountIds.unavailable_trading_text
              val tradingText: TextView? = ViewBindings.findChildViewById(root, id)
              if (tradingText != null) {
                RobotFragmentRealAccountActivationBinding(container, firstItem_, secondItem_, tradingDescription, tradingImage,
                    tradingText)
              } else {
                missingId(root, id)
              }
            } else {
              missingId(root, id)
            }
          } else {
            missingId(root, id)
          }
        } else {
          missingId(root, id)
        }
      } else {
        missingId(root, id)
      }
    } else {
      missingId(root, id)
    }
  }

  private fun missingId(root: View, id: Int): Nothing {
    // getResourceName throws if the ID has no resource entry.
    val resourceName = root.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }
}
