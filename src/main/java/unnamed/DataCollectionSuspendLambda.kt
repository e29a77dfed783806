package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Applies the saved coupon (the coupon view model starts it): the saved code, whether its
 * countdown ([CouponExpiryCountdown], to the saved expiry time) still runs and the signed-in user's
 * id once the user is on our server go to [CouponViewModel.makeBet], again whenever one changes.
 * The applied state is not among them: makeBet writes it, and a retry of an applied code is refused.
 */
internal suspend fun collectData(holder: CouponViewModel) = coroutineScope {
    // The cast throws if couponUseCase is any other implementation.
    val ucState = holder.couponUseCase as CouponUseCaseImpl
    launch { ucState.expiryTimeFlow.filterNotNull().collectLatest { CouponExpiryCountdown(it, holder).invokeSuspend() } }
    val codeFlow = ucState.tokenFlow.filterNotNull()
    val runningFlow = holder.userId.map { it > 0 }.distinctUntilChanged()
    val userFlow = combine(holder.appData.sessionFlow, holder.appData.isUserInDatabase) { user, inOurDb ->
        user?.id?.takeIf { inOurDb == true }
    }.filterNotNull().distinctUntilChanged()
    // All three sources are combined and collected in one call; this suspends while collection
    // runs.
    combine(codeFlow, runningFlow, userFlow) { code, running, userId -> holder.makeBet(code, running, userId) }.collect()
}
