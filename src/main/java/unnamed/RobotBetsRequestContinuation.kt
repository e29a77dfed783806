package unnamed

import com.api.core.backend.repositories.trading.models.common.CommonRobotBetsRequest
import com.api.core.backend.repositories.trading.models.requests.RobotBetsRequest

suspend fun TradingRepositoryImpl.getRobotBets(request: CommonRobotBetsRequest) =
    (tradingDataSource as TradingSocketDataSource).httpService
        .getRobotBets(RobotBetsRequest(request.balanceId, request.mode))
