/*
 * Two-argument suspend lambda that starts a StartupCoordinator's four background jobs on a given
 * CoroutineScope. invoke calls create, which makes a fresh copy holding the scope in result, and
 * then runs invokeSuspend with Unit. invokeSuspend then launches four blocks on that scope, each
 * bound to the same coordinator, and only the last one also gets timeMillis.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ResumeScopeLambda extends SuspendLambda implements Function2 {
    public Object result;
    public final StartupCoordinator scope;
    /**
     * Passed on only to SdkInitCoroutine, the last of the four launched blocks.
     */
    public final long timeMillis;

    public ResumeScopeLambda(StartupCoordinator startupCoordinator, long timeMillis, Continuation continuation) {
        super(2, continuation);
        scope = startupCoordinator;
        this.timeMillis = timeMillis;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, otherwise the cast throws
        // ClassCastException before anything starts.
        return ((ResumeScopeLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown here, so no job is launched when the lambda resumes with an
        // exception.
        ResultKt.throwOnFailure(obj);
        // result is the scope that create stored; a lambda not built through create would hold
        // null here.
        CoroutineScope coroutineScope = (CoroutineScope) this.result;
        StartupCoordinator coordinator;
        // Starts four jobs side by side on the captured scope; the last launch is returned.
        CoroutineLauncher.launch(coroutineScope, null, null, new CoordinatorTaskBlock(coordinator = scope, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, new CoordinatorWorkBlock(coordinator, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, new SessionStateContinuation(coordinator, null), 3);
        return CoroutineLauncher.launch(coroutineScope, null, null, new SdkInitCoroutine(coordinator, timeMillis, null), 3);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets its own instance, so concurrent invocations never share the stored scope.
        ResumeScopeLambda resumeScopeLambda = new ResumeScopeLambda(scope, timeMillis, continuation);
        resumeScopeLambda.result = obj;
        return resumeScopeLambda;
    }
}
