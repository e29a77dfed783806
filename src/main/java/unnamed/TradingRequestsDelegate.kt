package unnamed

import com.api.core.backend.domain.models.abstractModels.WebSocketRequestAbstract
import com.api.core.backend.domain.models.requestModels.CommonAddDealRequest
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.requestModels.MakeABetRequestApi
import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.ResultError
import kotlinx.coroutines.flow.flowOf

abstract class TradingRequestsDelegate(
    open val tradingDataSource: BackendApiBase,
    val safeRequestsApi: RequestApi
) : TradingRepository,
    RequestApi by safeRequestsApi
{

    /** [tradingDataSource] under the name the deal call reads it by. */
    val backendApi: BackendApiBase get() = tradingDataSource

    /** Records a settled deal on our server; a failed call comes back as an error result. */
    override suspend fun addDeal(request: CommonAddDealRequest): CommonResult<*> =
        executeWrapped { AddDealSuspendLambda(this, request).invokeSuspend() }

    override suspend fun makeABet(
        wsra: WebSocketRequestAbstract
    ): Any {
        // Any other request type yields a one-item error flow without calling the data source.
        if (wsra !is MakeABetRequestApi)
            return flowOf(ResultError(CommonError.OtherError()))

        // makeBet runs now, not when the returned flow is collected.
        tradingDataSource.makeBet(wsra).let { response ->
            return resultFlow { response }
        }
    }
}

/** The trading repositories' base under the name the trading repository and the deal call give it. */
typealias BaseRepository = TradingRequestsDelegate
