package unnamed

import androidx.fragment.app.FragmentManager

/**
 * Opens the trading screens' bottom sheets from a screen's own fragment manager (the trading
 * settings' asset choice, AssetLoadingFragment's, the robot's strategies): each sheet is the
 * dialog the app's registry holds for it, the one the deep links open too.
 */
class BottomSheetDialogCreator(val registry: FragmentProviderRegistry) {

    /** The trading assets sheet (TradingTimeBottomSheet, tag TRADING_ASSETS), unless it is open already. */
    fun showTradingAssetsBottomSheetDialog(fragmentManager: FragmentManager) =
        show(fragmentManager, TradingTimeBottomSheet::class.java, ScreenName.TRADING_ASSETS.value)

    /** The robot strategies' selection sheet (StrategySelectionFragment, tag STRATEGY_SELECTION), unless it is open already. */
    fun showStrategySelectionBottomSheetDialog(fragmentManager: FragmentManager) =
        show(fragmentManager, StrategySelectionFragment::class.java, ScreenName.STRATEGY_SELECTION.value)

    private fun show(fragmentManager: FragmentManager, sheetClass: Class<out androidx.fragment.app.DialogFragment>, tag: String) {
        val sheet = registry.getFragment(sheetClass, tag).dialog
        if (sheet.isAdded || fragmentManager.findFragmentByTag(tag) != null) return
        sheet.show(fragmentManager, tag)
    }
}

/** The bottom sheets' opener under the name the robot screen's dialogs (DialogsHolder) take it by. */
typealias BottomSheetDialogs = BottomSheetDialogCreator
