/*
 * Fetches robot bets by passing the common request's balance id and all bet ids into a
 * RobotBetsRequest for httpService.
 */
package unnamed

import com.api.core.backend.repositories.trading.models.common.CommonRobotBetsRequest
import com.api.core.backend.repositories.trading.models.requests.RobotBetsRequest

suspend fun TradingDataSource.getRobotBets(request: CommonRobotBetsRequest) =
    httpService
        .getRobotBets(RobotBetsRequest(request.balanceId, request.allBetsIds))
