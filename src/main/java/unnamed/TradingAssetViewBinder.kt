/*
 * Inflates the trading-asset item layout and resolves its required child views into a CardBinder
 * kept in binding. createView must run first, because it sets binding, which getRoot dereferences.
 * onDestroyView clears binding, so getRoot throws after it.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import unnamed.R.layout as LayoutResources

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

class TradingAssetViewBinder : BindingProvider {
   @JvmField
   var binding: CardBinder? = null

   override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
      // The layout is inflated with attachToRoot false, so the caller decides when to add the
      // returned view to parent.
      val view = inflater.inflate(LayoutResources.item_trading_asset, parent, false)

      // This holds the resource name of the first required child that is not found. It stays null
      // only on the success path, which returns before the throw.
      var missingId: String? = null

      val allView = R.id.all_view
      val allViewView: LinearLayout? = ViewBindings.findChildViewById(view, allView)
      if (allViewView == null) {
         missingId = view.resources.getResourceName(allView)
      } else {
         val assetBinaryPercents = R.id.asset_binary_percents
         val assetBinaryPercentsTextView: TextView? = ViewBindings.findChildViewById(view, assetBinaryPercents)
         if (assetBinaryPercentsTextView == null) {
            missingId = view.resources.getResourceName(assetBinaryPercents)
         } else {
            // The inflated root must itself be a LinearLayout, or this cast throws
            // ClassCastException. The same root is passed to CardBinder twice.
            val assetContainer = view as LinearLayout
            val assetIcon = AccountIds.asset_icon
            val assetIconAppCompatImageView: AppCompatImageView? = ViewBindings.findChildViewById(view, assetIcon)
            if (assetIconAppCompatImageView == null) {
               missingId = view.resources.getResourceName(assetIcon)
            } else {
               val assetName = AccountIds.asset_name
               val assetNameTextView: TextView? = ViewBindings.findChildViewById(view, assetName)
               if (assetNameTextView == null) {
                  missingId = view.resources.getResourceName(assetName)
               } else {
                  val assetPercents = AccountIds.asset_percents
                  val assetPercentsTextView: TextView? = ViewBindings.findChildViewById(view, assetPercents)
                  if (assetPercentsTextView == null) {
                     missingId = view.resources.getResourceName(assetPercents)
                  } else {
                     binding = CardBinder(
                        assetContainer,
                        allViewView,
                        assetBinaryPercentsTextView,
                        assetContainer,
                        assetIconAppCompatImageView,
                        assetNameTextView,
                        assetPercentsTextView,
                        7
                     )

                     return assetContainer
                  }
               }
            }
         }
      }

      // This is reached only after a lookup failed. Later children are then never checked, so the
      // message names just the first missing ID in lookup order.
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
   }

   /**
    * This throws NullPointerException if called before createView succeeds or after onDestroyView.
    */
   fun getRoot(): View = binding!!.root as LinearLayout

   override fun onDestroyView() {
      binding = null
   }
}
