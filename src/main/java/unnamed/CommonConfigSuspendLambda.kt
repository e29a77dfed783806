/*
 * Reads the current asset id, account mode, direction, amount, common config and maximum trade
 * from the view model, then starts a deal with them through its deal launcher.
 */
package unnamed

import com.api.core.backend.repositories.app_data.models.CommonConfig

suspend fun launchDealWithConfig(viewModel: RobotTradingViewModel) {
    val asset = viewModel.currentAssetProvider.assetIdFlow
    val account = ScopeProvider.awaitFirst(asset) as Long
    val vm = viewModel.dealLauncher
    val mode = viewModel.manualAssetSelectionEnabledUseCase.state.value as AccountMode
    val direction = viewModel.direction
    val amount = viewModel.amount
    val config = ScopeProvider.awaitFirst(viewModel.appData.commonConfigFlow) as CommonConfig
    val maxTrade = RobotTradingViewModel.loadMaxTrade(viewModel)
    // The factor is truncated to a whole number before it is multiplied.
    val timeLeft = maxTrade.toDouble().toLong() * config.maxEarnDemo
    // The time argument is the whole-number maximum trade times maxEarnDemo, so 3 and 5 give 15;
    // the awaited asset id goes last, as a string.
    vm.launchDealStart(
        mode,
        direction,
        amount,
        timeLeft,
        account.toString()
    )
}
