/*
 * Builds one IndicatorRequest snapshot from the controller's stored values and emits it into the
 * given collector. The reads run one after another, and each flow gives only its first value, so
 * the emission waits until every source has produced one.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

suspend fun RobotTradingController.fetchIndicators(collector: FlowCollector<IndicatorRequest>) {
        val betConfirmed = loadBetConfirmed()
        val assetId = loadAssetId()
        val autoSelectionText = loadAutoSelectionText()
        val platformName = loadPlatformName()
        val selectedAssetName = loadSelectedAssetName()
        val balance = loadBalance()
        // first() suspends until the flow emits, and it throws NoSuchElementException if the flow
        // completes empty, so the later reads wait on it.
        val duration = betDurationUseCase.duration.first()
        val activeStrategy = loadActiveStrategy()

        val indicators = currentIndicatorProvider.appData.first()
        val indicatorKind = IndicatorKind.Indicators
        val oneClick = oneClickDealsUseCase.execute().first()
        // The trailing lambda passes each command it receives to commandHandler.handleCommand.
        collector.emit(
            IndicatorRequest(
                betConfirmed = betConfirmed,
                assetId = assetId,
                autoSelectionText = autoSelectionText,
                platformName = platformName,
                selectedAssetName = selectedAssetName,
                balance = balance,
                durationValue = duration.value,
                activeStrategy = activeStrategy,
                indicators = indicators,
                indicatorKind = indicatorKind,
                oneClickDeals = oneClick,
                onClick = { onIndicatorsClick() }
            ){ sendCommands(it) { cmd, doNothing -> commandHandler.handleCommand(cmd) } }
        )
    }
