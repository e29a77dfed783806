package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * The trading-time sheet's binder: [inflate] makes the sheet's views and keeps them in [binding]
 * until [clear].
 */
class TradingAssetBindingProvider : ListBinding {

    var binding: BottomSheetTradingTimeBinding? = null

    override fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        val created = BottomSheetTradingTimeBinding.inflate(inflater, viewGroup, false)
        binding = created
        return created.root
    }

    override fun clear() {
        binding = null
    }

    override val recyclerView
        get() = binding!!.recyclerView

    override val itemBinding: BottomSheetTradingTimeBinding?
        get() = binding
}
