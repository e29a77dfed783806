/*
 * Completes login by reporting whether the account data already exists, then telling the login
 * form to finish. The invoke override hands off to the companion's handleAppEvents. That function
 * sends an ownership value on this handler's own channel, emits a one-time new-user event, and
 * then signals that all data is loaded.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultOk

abstract class AppEventsHandlerBase(
    val appData: AppDataRepository,
    val eventsFlowsProvider: LoginFormState
) : SuccessLoginUseCase {
    /**
     * A new channel is created for each handler. stateFlowHolder wraps this same channel, so
     * whatever is sent here reaches the holder's side.
     */
    val stateFlow: EventChannel<Ownership> = ChannelFactory.create()
    val stateFlowHolder: ChannelReceiverWrapper = ChannelReceiverWrapper(stateFlow)

    /**
     * The login's last step (goToPlatform, as the flows' step references name it): whose user it
     * is, then all data loaded.
     */
    override suspend fun invoke(): CommonResult<*> = handleAppEvents(this)

    companion object {
        suspend fun handleAppEvents(handler: AppEventsHandlerBase): ResultOk<Unit> {
            // A non-null stateB counts as an existing user (OUR). The same null check is repeated
            // below to set enterAsNewUser, so the two results agree.
            if (handler.appData.stateB.value != null) {
                handler.stateFlow.send(Ownership.OUR)
            } else {
                handler.stateFlow.send(Ownership.NOT_OUR)
            }
            handler.eventsFlowsProvider.eventsOnce.emit(
                LoginFormEvents.EnterAsNewUser(Performance(enterAsNewUser = handler.appData.stateB.value == null))
            )
            // This is sent last, after the ownership value and the new-user event.
            handler.eventsFlowsProvider.passwordInput.send(AuthState.ALL_DATA_LOADED)
            return ResultOk(Unit)
        }
    }
}
