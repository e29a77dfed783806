package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.coroutines.Continuation as Continuation2

internal class SuspendFetchLambda(
    private val service: StartupCoordinator,
    continuation: Continuation2<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    override fun invokeSuspend(result: Any?): Any? {
        // Any result other than the suspend marker means startup finished synchronously, so Unit
        // is returned at once.
        if (service.initializeApp(this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation2<Any?>) as SuspendFetchLambda).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation2<Any?>): Continuation2<Any?> {
        // The first argument is not used; only the service and the new continuation are carried
        // over.
        return SuspendFetchLambda(service, completion)
    }
}
