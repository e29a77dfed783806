package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;

public final class SuspendUnitLambda extends SuspendLambda implements Function1 {

    public SuspendUnitLambda(Continuation completion) {
        super(1, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Never suspends: it rethrows any failure passed in and otherwise returns true at once.
        CoroutineSingletons CoroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return true;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation completion = (Continuation) obj;
        // Each call builds a fresh instance bound to the given completion.
        SuspendUnitLambda lambda = new SuspendUnitLambda(completion);
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new SuspendUnitLambda(completion);
    }
}
