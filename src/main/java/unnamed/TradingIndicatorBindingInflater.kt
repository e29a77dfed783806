/*
 * Inflates the trading indicator layout into a binding. It checks that the subtitle view exists,
 * binds the selection-info container as a nested header binding, and throws NullPointerException
 * naming the first required ID it cannot find.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

object TradingIndicatorBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, TradingIndicatorBinding> {
  override operator fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): TradingIndicatorBinding {
    // Inflates without attaching, and adds the view to the parent below only when p3 is true; p2
    // must then be non-null.
    val view = p1.inflate(LayoutIds.robot_fragment_trading_indicator, p2, false)
    if (p3) {
      p2!!.addView(view)
    }
    // id always holds the view currently being checked, so the exception names whichever lookup
    // failed; the subtitle is only checked, not kept.
    var id = ViewIds.maximum_profit_sub_title
    if (ViewBindings.findChildViewById<TextView>(view, id) == null) {
    } else {
      id = ViewIds.robot_trading_indicator_selection_info_container
      val view1 = ViewBindings.findChildViewById<View>(view, id)
      if(view1 == null) {
      } else {
        // The inflated root must be a ConstraintLayout, or this cast throws.
        return TradingIndicatorBinding(view as ConstraintLayout, TradingIndicatorHeaderBinding.bind(view1))
      }
    }
    throw java.lang.NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id)))
  }
}
