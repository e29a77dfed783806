/*
 * Sends an add-robot-bet call by copying the common request's robot id and amount into an API
 * request for the trading API behind the repository's data source.
 */
package unnamed

import com.api.core.backend.repositories.trading.models.common.CommonAddRobotBetRequest
import com.api.core.backend.repositories.trading.models.requests.AddRobotBetRequest

class AddRobotBetContinuation(
    val owner: TradingRepositoryImpl,
    val request: CommonAddRobotBetRequest,
) {

    suspend fun invokeSuspend(): Any? {
        return (owner.tradingDataSource as TradingDataSourceImpl).tradingApi.addRobotBet(
            AddRobotBetRequest(
                request.robotId,
                request.amount,
            ),
        )
    }
}
