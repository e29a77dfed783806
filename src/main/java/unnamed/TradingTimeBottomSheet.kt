/*
 * An asset-selection bottom sheet that fills two time labels once the base view setup is done. Its
 * view model is built by the injected factory.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels

class TradingTimeBottomSheet(
    val viewModelFactory: ViewModelFactory,
    bindingFactory: BindingFactory,
    private val tradingAssetBindingProviderBottomSheet: TradingAssetBindingProvider
) : BaseAssetSelectionBottomSheet<BottomSheetTradingTimeBinding, TradingTimeViewModel>(
    bindingFactory,
    tradingAssetBindingProviderBottomSheet
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is forced non-null, so the provider must have set it by the time
        // super.onViewCreated returns.
        tradingAssetBindingProviderBottomSheet.binding!!.bigTime.text =
            getString(
                R.string.fifteen_minutes_text,
                getString(R.string.min_text)
            )
        tradingAssetBindingProviderBottomSheet.binding!!.littleTime.text =
            getString(
                R.string.one_to_five_minutes_text,
                getString(R.string.min_text)
            )
    }

    /**
     * Each access returns a new viewModels delegate, which uses the injected factory to build
     * TradingTimeViewModel.
     */
    override val lazyViewModel
        get() = viewModels<TradingTimeViewModel> { viewModelFactory }
}
