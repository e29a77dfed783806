/*
 * Builds a LayoutViewBinding for the trading history page, serving as a function of inflater,
 * parent and attach flag. It inflates the layout and attaches it to the parent if asked. It then
 * looks up each required child view by ID and stops at the first one absent with a
 * NullPointerException naming that resource. Found views are cast to their expected widget types.
 * The load state child is wrapped through SettingsCompactBinding before the parts are passed to
 * the binding constructor.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

object TradingHistoryPageBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> LayoutViewBinding {
  override operator fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
  ): LayoutViewBinding {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which the final ConstraintLayout cast relies on.
    val root: View = inflater.inflate(R.layout.trading_history_page, parent, false)
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null. A null parent throws here before
      // any lookup is made.
      parent!!.addView(root)
    }
    // Lookups search the root's children only, not the root itself
    val loadStateItem_ = ChildViews.findChildViewById(root, R.id.trading_history_load_state_item)
    // Lookups run in a fixed order, so the error reports the first missing ID even if several are
    // absent.
    if (loadStateItem_ == null) {
      // getResourceName turns the integer ID into its package:type/entry name, so the message says
      // which view is missing.
      val missingId: String = root.getResources().getResourceName(R.id.trading_history_load_state_item)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    // The untyped load state view is handed to SettingsCompactBinding.bindTradingHistoryError,
    // whose result is the nested binding stored in the returned object.
    val loadStateItem: SettingsCompactBinding = SettingsCompactBinding.bindTradingHistoryError(loadStateItem_)
    // Each cast uses a nullable type so a missing view reaches the null check. A view of another
    // widget type throws ClassCastException instead.
    val noItemsGroup = ChildViews.findChildViewById(root, R.id.trading_history_no_items_group) as Group?
    if (noItemsGroup == null) {
      val missingId: String = root.getResources().getResourceName(R.id.trading_history_no_items_group)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    val tradingHistoryRecycler =
        ChildViews.findChildViewById(root, R.id.trading_history_recycler) as RecyclerView?
    if (tradingHistoryRecycler == null) {
      val missingId: String = root.getResources().getResourceName(R.id.trading_history_recycler)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    val scrollToTopButtonContainer =
        ChildViews.findChildViewById(root, R.id.trading_history_scroll_to_top_container) as CardView?
    if (scrollToTopButtonContainer == null) {
      val missingId: String =
          root.getResources().getResourceName(R.id.trading_history_scroll_to_top_container)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    val scrollToTopTextView =
        ChildViews.findChildViewById(root, R.id.trading_history_scroll_to_top_text_view) as TextView?
    if (scrollToTopTextView == null) {
      val missingId: String =
          root.getResources().getResourceName(R.id.trading_history_scroll_to_top_text_view)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    val tradingHistoryNoItemsIcon =
        ChildViews.findChildViewById(root, R.id.you_have_not_trades_icon) as ImageView?
    if (tradingHistoryNoItemsIcon == null) {
      val missingId: String = root.getResources().getResourceName(R.id.you_have_not_trades_icon)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    val tradingHistoryNoItemsTextView =
        ChildViews.findChildViewById(root, R.id.you_have_not_trades_text) as TextView?
    if (tradingHistoryNoItemsTextView == null) {
      val missingId: String = root.getResources().getResourceName(R.id.you_have_not_trades_text)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    // Casting root throws ClassCastException if the layout's top element is not a
    // ConstraintLayout.
    return LayoutViewBinding(
        root as ConstraintLayout,
        loadStateItem,
        noItemsGroup,
        tradingHistoryRecycler,
        scrollToTopButtonContainer,
        scrollToTopTextView,
    )
  }
}
