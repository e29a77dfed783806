package unnamed

import com.api.core.ActivityStateProvider
import com.api.core.backend.domain.models.abstractModels.WebSocketRequestAbstract
import com.api.core.backend.domain.models.resultModels.filterOkResults
import com.api.core.backend.repositories.assets.models.AssetTime
import com.api.core.backend.repositories.trading.models.common.BetOpenedResponse
import com.api.core.backend.repositories.trading.models.common.CommonBetResponse
import com.api.core.backend.repositories.trading.models.common.CommonCantGetResponseError
import com.api.feature.analytics.reporters.ReporterApi
import androidx.lifecycle.Lifecycle.State as LifecycleState

internal abstract class AbstractBetWorkflow(
    val dispatcher: AssetSelector,
    val apiClient: ApiClient,
    val betRepository: BetRepository,
    val activityState: ActivityStateProvider,
    val reporter: ReporterApi,
    val awaitBetDetails: AwaitBetDetailsUseCase,
    val betSender: AddRobotBetIdUseCase,
    val responseHandler: ResponseHandler,
    val awaitSettlement: AwaitSettlementUseCase,
    val owner: MutableStateHolder,
    val auditLog: EventStream,
    val balanceProvider: ValueStream,
    val activeFlag: SignalChannel,
    val betOpenedFlow: SignalChannel,
    val betLedger: MutableStateHolder,
    val errorChannel: EventStream,
    val betHistory: ValueStream,
    val timeoutFlow: SignalChannel,
    val betStore: MutableStateHolder,
    val betFlow: MutableStateHolder,
    val betLimit: MutableStateHolder,
) {

    var currentParams: BetContext? = null

    var job: TradingJob? = null
    var retryCount: Int = 0

    suspend fun resolveAssetTime(): Int {
        val timeFrame = fetchTimeFrame()
        // A non-profitable time frame reads the Turbo percent and a profitable one reads Binary. A
        // missing percent makes checkNotNull throw IllegalStateException.
        val percent = if (!timeFrame.isProfitable) {
            betHistory.first().platformAsset.getAssetTime(AssetTime.Turbo).getPercent()
        } else {
            betHistory.first().platformAsset.getAssetTime(AssetTime.Binary).getPercent()
        }
        return checkNotNull(percent)
    }

    /**
     * When job is null, it counts as not cancelled, so errors are rethrown.
     */
    suspend fun createBetFlow(request: WebSocketRequestAbstract) =
        mapWebSocketRequest(request).catch { error ->
            // errors after the job was cancelled are dropped
            if (job?.isCancelled != true) throw error
        }

    fun reportTradingError(platformCode: String, description: String) {
        // This skips reporting once the job is cancelled, in line with createBetFlow dropping late
        // errors.
        if (job?.isCancelled == true) return
        reporter.report(
            AnalyticsEvent.ERROR_TRADING,
            ErrorProperty(
                platformCode = platformCode,
                description = description,
                isStart = null,
                isMainThread = !activityState.lifecycleState.value.isAtLeast(LifecycleState.RESUMED),
            )
        )
    }

    suspend fun awaitResumed(): Boolean {
        // currentParams must be set before this call, or the !! throws. Any result other than Unit
        // raises UnexpectedResultException.
        val result = prepareBet(currentParams!!)
        if (result != Unit) {
            throw UnexpectedResultException()
        }
        return true
    }

    /**
     * This returns null for the timeout and opened cases. Only a response that is not an opened
     * bet yields the handler's value.
     */
    suspend fun handleBetResponse(response: CommonBetResponse?, context: BetContext): Any? {
        // A null response is treated as a start timeout. The error is reported first, then
        // awaitTarget runs with StartTimeoutError.
        if (response == null) {
            onBetError(CommonCantGetResponseError("Timeout start"))
            awaitTarget(StartTimeoutError(""))
        } else if (response is BetOpenedResponse) {
            onBetOpened(response)
        } else {
            return handleNotOpenedResponse(response, context)
        }
        return null
    }

    fun resetStates() {
        betLimit.value = null
        owner.value = false
    }

    /**
     * Only OK results reach the returned flow; other results are filtered out.
     */
    suspend fun mapWebSocketRequest(request: WebSocketRequestAbstract) =
        responseHandler.request(request).mapResponses().filterOkResults()
}
