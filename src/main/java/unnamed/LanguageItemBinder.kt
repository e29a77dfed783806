/*
 * Inflates a language list row and checks that its icon, name and separator views exist. If all
 * are found, it keeps them in a RowBinding until the view is destroyed; otherwise it throws naming
 * the missing view.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

class LanguageItemBinder : BindingProvider {
  var binding: RowBinding? = null

  override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
    val view = inflater.inflate(LanguageLayoutIds.item_language, parent, false)
    // viewId is reassigned before each lookup, so after a failed check it still holds the ID of
    // the first missing view for the exception message.
    var viewId = ChangeLanguageViewIds.language_icon
    val icon = ViewBindings.findChildViewById(view, viewId) as AppCompatImageView?
    if (icon != null) {
      viewId = ChangeLanguageViewIds.language_name
      val name = ViewBindings.findChildViewById(view, viewId) as TextView?
      if (name != null) {
        val root = view as ConstraintLayout
        viewId = ChangeLanguageViewIds.language_separator
        val separator = ViewBindings.findChildViewById<View>(view, viewId)
        if (separator != null) {
          val rowBinding = RowBinding(root, icon, name, root, separator, 1)
          binding = rowBinding
          val rootView: ConstraintLayout = rowBinding.constraintRoot
          return rootView
        }
      }
    }
    val missingId = view.resources.getResourceName(viewId)
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
  }

  override fun onDestroyView() {
    // Clears the binding so the row's views are no longer referenced; binding reads as null until
    // createView runs again.
    binding = null
  }
}
