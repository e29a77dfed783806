/*
 * Binds the trading-time sheet's layout to typed fields: inflate inflates the layout and hands the
 * view to bind, which casts the root to LinearLayout and looks up each child by its id. Each
 * lookup is forced non-null, so a layout missing any of these ids fails in bind with a
 * NullPointerException, not later when the field is used.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The trading-time sheet's views (layout bottom_sheet_trading_time): the two trade durations, the
 * manual asset-selection row (switch, title, description, the close button that leaves selection)
 * and the assets' list.
 */
class BottomSheetTradingTimeBinding(
    private val rootView: LinearLayout,
    val bigTime: TextView,
    val littleTime: TextView,
    val itemSwitch: SwitchCompat,
    val itemTitle: TextView,
    val itemDescription: TextView,
    val assetsSelectionCloseButton: ImageView,
    val recyclerView: RecyclerView
) : ViewBinding {

    /**
     * The override narrows ViewBinding's View to LinearLayout, which Kotlin allows for a return
     * type.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BottomSheetTradingTimeBinding {
            val view = inflater.inflate(R.layout.bottom_sheet_trading_time, parent, attachToParent)
            return bind(view)
        }

        /**
         * Also works on a view inflated elsewhere; the list's field is recyclerView but its id is
         * trading_assets_list.
         */
        @JvmStatic
        fun bind(view: View): BottomSheetTradingTimeBinding = BottomSheetTradingTimeBinding(
            rootView = view as LinearLayout,
            bigTime = view.findViewById<TextView>(R.id.big_time)!!,
            littleTime = view.findViewById<TextView>(R.id.little_time)!!,
            itemSwitch = view.findViewById<SwitchCompat>(R.id.item_switch)!!,
            itemTitle = view.findViewById<TextView>(R.id.item_title)!!,
            itemDescription = view.findViewById<TextView>(R.id.item_description)!!,
            assetsSelectionCloseButton = view.findViewById<ImageView>(R.id.assets_selection_close_button)!!,
            recyclerView = view.findViewById<RecyclerView>(R.id.trading_assets_list)!!
        )
    }
}
