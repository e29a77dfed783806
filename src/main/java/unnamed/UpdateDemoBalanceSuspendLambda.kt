package unnamed

import com.api.core.backend.domain.models.resultModels.ResultOk
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import com.api.core.backend.repositories.user.models.common.CommonUpdateDemoBalanceRequest

suspend fun RobotTrading.updateDemoBalance(){
    // Waits for the first token emitted, so both requests use the same token.
    tokenUseCase.tokenFlow.filterNotNull().first().token.let { token ->

        resetDemo(userRepository, CommonUpdateDemoBalanceRequest(token = token))
        // Runs once the update is sent (resetDemo waits for no reply): the balance fetched may still be the one before it.
        // The fetched demo balance becomes the session's (as the start's balance load publishes it)
        val balances = (userRepository.getBalances() as? ResultOk)?.result ?: return
        tokenUseCase.sessionFlow.value = tokenUseCase.sessionFlow.value?.copy()?.apply { applyAccountBalanceAlt(balances.demoBalance) }
    }
}
