/*
 * Suspend block that reads the first value of the holder's app-data flow and uses it to choose
 * which screens to show. If that value is a Nickname, the router's screens are cleared and
 * replaced with ones built from the screen factory's cache, screen and billing providers.
 * Otherwise the holder's screens are shown directly. label records whether the flow read has
 * happened, so a resume takes the delivered value instead of reading again.
 */
package unnamed

import kotlinx.coroutines.flow.first
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.jvm.functions.Function2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

final class RefreshBlock(
    val scopeHolder: PermissionWebViewBase,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val resultState: Any?
        when (this.label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val flow = (this.scopeHolder.appData as ActivationStateHolder).appDataFlow
                this.label = 1
                // If first() suspends, the marker is returned and the value later arrives as
                // result in branch 1, with label already set.
                val f = suspend { flow.first() }.startCoroutineUninterceptedOrReturn(this)
                if (f === suspended) {
                    return suspended
                }
                resultState = f
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                resultState = result
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        if (resultState is Nickname) {
            val screens = this.scopeHolder.screens
            val router = screens.router
            router.clearScreens()
            val screensV = screens.screenFactory
            router.replaceScreens(screensV.getCacheProvider(), screensV.getProviders(), screensV.getBillingProvider())
        } else {
            this.scopeHolder.screens.showScreens()
        }
        return Unit
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        // A new instance is built per invoke and started with Unit.
        return (create(p1, p2) as RefreshBlock).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return RefreshBlock(this.scopeHolder, completion)
    }
}
