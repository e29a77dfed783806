package unnamed

import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.trading.models.requests.AddRobotBetRequest

/**
 * The [AddRobotBetIdUseCase] the program creates: reports a bet the robot placed to our server
 * (PUT /v2/robot-deal with the balance of the account in use and the bet's id), so the trading
 * history can mark the robot's deals; when the report fails, the id is kept among the unsent ids
 * of that account. With nobody logged in there is no balance to report it for, and it is kept.
 */
class AddRobotBetIdUseCaseImpl(
    private val backendApi: BackendApi,
    private val appData: AppDataRepository,
    private val accountModeSelectionUseCase: AccountModeSelectionUseCase,
    private val unsentBetIdsUseCase: UnsentBetIdsUseCase,
) : AddRobotBetIdUseCase, RequestApi {

    override suspend fun invoke(betId: Long) {
        val demo = accountModeSelectionUseCase.accountMode.value != AccountMode.REAL
        val user = appData.sessionFlow.value
        val sent = user != null && executeWrapped {
            backendApi.addRobotBet(AddRobotBetRequest(if (demo) user.demoBalanceId else user.realBalanceId, betId))
        } is ResultOk<*>
        if (!sent) unsentBetIdsUseCase.add(demo, betId)
    }
}
