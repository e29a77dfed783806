/*
 * Coroutine body that calls BannerKt.runCommand with a RouteCommand built from the captured
 * binding, route and session, tied to a lifecycle owner and a lifecycle state. The CoroutineScope
 * passed to create is not kept; each run copies the captured fields into a fresh instance.
 */
package unnamed

import kotlin.jvm.functions.Function2
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SuspendRouteLambda(
    val context: LifecycleState,
    val scope: LifecycleOwner,
    val navigation: AccountSelectionBinding,
    val route: Route,
    completion: Continuation<Any?>,
    val session: Session
) : SuspendLambdaBase(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invokeSuspend(result: Any?): Any? {
        // scope, the LifecycleOwner, goes in as lifecycleOwner, and context, a Lifecycle.State,
        // goes in as source; flags is always null.
        BannerKt.runCommand(
            lifecycleOwner = this.scope,
            source = this.context,
            command = RouteCommand(
                binding = this.navigation,
                route = this.route,
                flags = null,
                session = this.session
            )
        )
        return Unit
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as SuspendRouteLambda).invokeSuspend(Unit)

    /**
     * Keeps the same field order as the constructor, with completion fifth.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        SuspendRouteLambda(this.context, this.scope, this.navigation, this.route, completion, this.session)
}
