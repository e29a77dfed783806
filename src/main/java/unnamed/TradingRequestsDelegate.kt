package unnamed

import com.api.core.backend.domain.models.abstractModels.WebSocketRequestAbstract
import com.api.core.backend.domain.models.requestModels.MakeABetRequestApi
import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.ResultError
import kotlinx.coroutines.flow.flowOf

abstract class TradingRequestsDelegate(
    val tradingDataSource: BackendApiBase,
    val safeRequestsApi: RequestApi
) : TradingRepository,
    RequestApi by safeRequestsApi
{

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
