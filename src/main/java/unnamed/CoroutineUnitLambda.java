/*
 * Suspend lambda taking a Unit. When run, it launches a HistoryLaunchLambda on the held
 * HistoryViewModel and returns Unit at once, without suspending. invoke builds a fresh instance
 * through create and runs its body directly.
 */
package unnamed;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class CoroutineUnitLambda extends SuspendLambdaBase implements Function2 {
    public final HistoryViewModel scope;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        HistoryViewModel scope = this.scope;
        // getClass() acts as a null check: a null scope throws NullPointerException before
        // anything is launched.
        scope.getClass();
        CoroutineLauncher.launch(scope, new HistoryLaunchLambda(scope, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation4) {
        // The first argument is cast to Unit, so any other type throws ClassCastException before
        // the body runs.
        return ((CoroutineUnitLambda) create((Unit) obj,
                (Continuation) continuation4)).invokeSuspend(Unit.INSTANCE);
    }

public CoroutineUnitLambda(HistoryViewModel viewModel, Continuation continuation4) {
    // Arity 2 counts the Unit parameter plus the continuation.
    super(2, continuation4);
    this.scope = viewModel;
}

@Override
    public final Continuation create(Object value, Continuation continuation4) {
        return new CoroutineUnitLambda(scope, continuation4);
    }
}
