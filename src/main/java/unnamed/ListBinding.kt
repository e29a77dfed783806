package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * The asset-selection sheet's view binder (what [BaseAssetSelectionBottomSheet] is built with): it inflates
 * the sheet and clears it ([ScreenViewBinder]), and while the view lives gives the assets' list
 * and the manual-selection row's views.
 */
interface ListBinding : ScreenViewBinder {

    val recyclerView: RecyclerView

    /** The sheet's views with the selection row; null outside the view's lifetime. */
    val itemBinding: BottomSheetTradingTimeBinding?
}
