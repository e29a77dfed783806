/*
 * Waits for invoice state, then fetches the common assets list until a non-empty one arrives,
 * hands it to the asset repository and launches a BINARY commission-change request. This polling
 * repeats every second while any dispatcher asset reports itself active. After the first polling
 * run, start launches a loop that waits the selected invoice's prolongation interval, requests a
 * commission change for its instrument type and polls again. pollingJob and refreshJob are shared
 * by start and stop, and start cancels both before beginning.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.assets.models.CommonAssets
import com.api.core.backend.repositories.assets.models.CommonAssetsWithRaw
import com.api.core.backend.repositories.assets.models.PlatformAssetApi
import com.api.core.backend.repositories.trading.models.common.CommonCommissionChangedRequest
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Polls the assets list until it is loaded, hands it to the assets manager and requests commission changes.
 */
class AssetsPoller(
    private val appData: AppDataRepository,
    private val reporter: ReporterApi,
    private val assetsRepository: AssetsRepository,
    private val assetsManager: AssetRepository,
) : ActivationHandler {

    /**
     * Latest commission-change request launched by runPolling; each polling round cancels and
     * replaces it.
     */
    private var pollingJob: Job? = null
    /**
     * Periodic refresh loop launched after the first polling run.
     */
    private var refreshJob: Job? = null

    companion object {
        private val REQUEST_TIMEOUT: Duration = 20.seconds
        private val POLL_INTERVAL: Duration = 1.seconds
        const val ZERO_INDEX: Int = 0
    }

    private suspend fun requestCommissionChange(type: CommonCommissionChangedRequest.InstrumentType) =
        assetsRepository.changeCommission(CommonCommissionChangedRequest(instrumentType = type))
            .unwrapResponse()

    private fun collectActiveAssetIds(): Set<String> {
        // An asset counts as active when the current time in seconds lies inside any schedule
        // range, both ends inclusive, e.g. now 1500 matches 1000..2000. The sessionStateFlow
        // value, when present, is used as the current milliseconds.
        val isActiveAsset: (PlatformAssetApi) -> Boolean = {
            val asset = it as PlatformAssetImpl
            val now = (appData.sessionStateFlow.value ?: System.currentTimeMillis()) / 1000
            asset.schedule
                .any { range -> now <= range.last && range.start <= now }
        }
        // The set drops duplicate descriptions.
        val activeAssetIds = appData.dispatcherState.value
            .filter(isActiveAsset)
            .map { it.description }
            .toSet()
        return activeAssetIds
    }

    private fun PlatformAssetApi.hasActiveAssets(): Boolean =
        (this as PlatformAssetImpl).isAssetActive

    private suspend fun runPolling() {
        var index = ZERO_INDEX

        while (true) {
            // Retry with a growing index until a non-empty asset list arrives.
            var retry = 0
            // Only the first fetch of each runPolling call passes index 0 with retry 0, so only it
            // can report an empty list.
            var commonAssets = fetchAssets(index + retry)
            while (commonAssets == null) {
                retry++
                delay(POLL_INTERVAL)
                commonAssets = fetchAssets(index + retry)
            }
            assetsManager.refreshAssets(commonAssets.assets)

            // Cancelling before relaunching keeps the field pointing only at the newest request.
            pollingJob?.cancel()
            pollingJob = CoroutineLauncher.scope
                .launch(CoroutineDispatchers2.io) { requestCommissionChange(CommonCommissionChangedRequest.InstrumentType.BINARY) }

            // Polling ends once no dispatcher asset is active; otherwise it waits a second and
            // fetches again.
            if (appData.dispatcherState.value.none { it.hasActiveAssets() }) {
                return
            }
            index++
            delay(POLL_INTERVAL)
        }
    }

    private fun reportAssetsResult(result: ResultOk<*>) {
        // Splits the raw message into 100-character pieces named actual_result_0, actual_result_1
        // and so on, e.g. 250 characters give pieces of 100, 100 and 50.
        val anyResult = result.result as CommonAssetsWithRaw
        val params = anyResult.rawMessage
            .chunked(100)
            .mapIndexed { i, s -> FirebaseProperty("actual_result_$i", s) }
        reporter.report(
            AnalyticsEvent.ASSET_LIST_IS_EMPTY,
            *params.toTypedArray()
        )
    }

    private suspend fun fetchAssets(index: Int): CommonAssets? {
        // Errors, the 20-second timeout, thrown exceptions and empty lists all become null, which
        // makes runPolling retry.
        return try {
            val result = withTimeout(REQUEST_TIMEOUT) { assetsRepository.getCommonAssets() }
            when (result) {
                is ResultError -> null
                is ResultOk -> {
                    val commonAssets = result.result.commonAssets
                    if (commonAssets.assets.isEmpty()) {
                        // Only the very first request reports an empty list.
                        if (index == ZERO_INDEX) {
                            reportAssetsResult(result)
                        }
                        null
                    } else {
                        commonAssets
                    }
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun start() {
        pollingJob?.cancel()
        refreshJob?.cancel()

        // Suspends until invoiceState holds a non-null value.
        appData.invoiceState.first { it != null }

        // Runs in the caller's coroutine, so start returns only after the first polling run ends.
        runPolling()

        refreshJob = CoroutineLauncher.scope.launch(CoroutineDispatchers2.main) {
            while (true) {
                // The interval is read from the selected invoice on every iteration.
                delay(appData.selectedInvoice.prolongationSeconds.seconds)
                requestCommissionChange(appData.selectedInvoice.instrument.instrumentType)
                runPolling()
            }
        }
    }

    override fun stop() {
        pollingJob?.cancel()
        refreshJob?.cancel()
    }
}
