/*
 * Drives the asset part of the trading settings screen. It wires the activate button to the view
 * model and follows three of the view model's flows for the life of the view: asset load state,
 * one-off settings events and activation state. Asset state switches between a shimmer placeholder
 * and the auto-selection text. A ShowTradingAssets event opens the trading-assets bottom sheet on
 * the parent fragment manager.
 */
package unnamed

import androidx.fragment.app.viewModels

class AssetLoadingFragment(
    val viewModelFactory: ViewModelFactory,
    private val bottomSheetDialogCreator: BottomSheetDialogCreator,
) : ViewModelFragment<TradingSettingsViewModel, FragmentTradingSettingsBinding>() {

    override fun getState() = UiState.Initial

    override fun createViewModel(): Lazy<TradingSettingsViewModel> {
        // The view model comes from the injected factory and is scoped to this fragment.
        return viewModels(factoryProducer = { viewModelFactory })
    }

    override fun observeState() {
        // The screen starts in the loading look, so the placeholder shows until the first asset
        // state arrives.
        setLoading(true)
        binding.activateButton.setOnClickListener {
            viewModel.onEvent(TradingSettingsEvent.ActivateAccountClicked)
        }
        // Each flow is collected against viewLifecycleOwner rather than the fragment itself.
        viewModel.assetsLoadState.collectIn(viewLifecycleOwner, ::onAssetsState)
        viewModel.settingsEventFlow.collectIn(
            viewLifecycleOwner,
            ::onTradingAssetsEvent
        )
        viewModel.activationState.collectIn(
            viewLifecycleOwner,
            ::onTradingAssetsState
        )
    }

    private fun onAssetsState(assetsState: AssetsState) {
        when (assetsState) {
            AssetsState.Initial,
            AssetsState.Loading -> {
                setLoading(true)
            }
            is AssetsState.Ready -> {
                // setLoading(false) always makes the auto-selection text visible, so the next line
                // must come after it to apply the Ready flag. In the other order the flag would be
                // overwritten and the text would always show.
                setLoading(false)
                binding.assetAutoText.setVisible(assetsState.isAutoSelectedShow)
            }
            AssetsState.Error -> {
                // As with Ready, the text is hidden only after setLoading has shown it again.
                setLoading(false)
                binding.assetAutoText.setVisible(false)
            }
        }
    }

    private fun onTradingAssetsEvent(event: TradingSettingsEvent) {
        when (event) {
            is TradingSettingsEvent.ShowTradingAssets -> {
                bottomSheetDialogCreator.showTradingAssetsBottomSheetDialog(parentFragmentManager)
            }
        }
    }

    private fun onTradingAssetsState(state: TradingAssetsState) {
        when (state) {
            TradingAssetsState.Initial -> {
            }
            is TradingAssetsState.Activated -> {
            }
            is TradingAssetsState.Activating -> {
            }
            is TradingAssetsState.ActivatingError -> {
            }
        }
    }

    // Shows the shimmer placeholder while loading and the auto-selection text otherwise.
    fun setLoading(isLoading: Boolean) {
        // The shimmer animation is started or stopped along with its visibility.
        binding.assetShimmerLayout.setVisible(isLoading)
        if (isLoading) {
            binding.assetShimmerLayout.startShimmer()
        } else {
            binding.assetShimmerLayout.stopShimmer()
        }
        binding.assetAutoText.setVisible(!isLoading)
    }
}
