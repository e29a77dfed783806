package unnamed

import com.api.core.backend.repositories.user.models.common.CommonGetBalanceRequest
import com.api.core.backend.repositories.user.models.common.CommonUpdateDemoBalanceRequest

suspend fun RobotTrading.updateDemoBalance(){
    // Waits for the first token emitted, so both requests use the same token.
    FlowTerminals.first(state.tokenFlow).token.let { token ->

        userRepository.updateDemoBalance(CommonUpdateDemoBalanceRequest(token = token))
        // Runs only after the update call returns, so the balance fetched follows the demo update.
        userRepository.getBalance(CommonGetBalanceRequest(token = token))
    }
}
