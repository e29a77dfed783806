package unnamed

import androidx.fragment.app.FragmentManager

/**
 * Opens the trading screens' bottom sheets from a screen's own fragment manager (the trading
 * settings' asset choice, PartsFragmentSixteen's and AssetLoadingFragment's): each sheet is the
 * dialog the app's registry holds for it, the one the deep links open too.
 */
class BottomSheetDialogCreator(val registry: FragmentProviderRegistry) {

    /** The trading assets sheet (TradingTimeBottomSheet, tag TRADING_ASSETS), unless it is open already. */
    fun showTradingAssetsBottomSheetDialog(fragmentManager: FragmentManager) {
        val tag = ScreenName.TRADING_ASSETS.value
        val sheet = registry.getFragment(TradingTimeBottomSheet::class.java, tag).dialog
        if (sheet.isAdded || fragmentManager.findFragmentByTag(tag) != null) return
        sheet.show(fragmentManager, tag)
    }
}

/** The bottom sheets' opener under the name the robot screen's dialogs (DialogsHolder) take it by. */
typealias BottomSheetDialogs = BottomSheetDialogCreator
