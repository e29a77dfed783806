/*
 * Suspend lambda whose only argument is a continuation: invoke builds a fresh instance and runs
 * its body with Unit, and create makes new instances when the coroutine runtime needs one.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;

public final class SuspendLambda2 extends SuspendLambda implements Function1 {
    @Override
    public final Object invokeSuspend(final Object result) {
        // Rethrows a failed result. Otherwise it always yields AccountMode.DEMO and never suspends.
        ResultKt.throwOnFailure(result);
        return AccountMode.DEMO;
    }

    @Override
    public final Object invoke(final Object p1) {
        // A new instance per call means nothing carries over between invocations.
        return (new SuspendLambda2((Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    public SuspendLambda2(final Continuation continuation) {
        // Arity 1 matches Function1, whose only argument is the continuation.
        super(1, continuation);
    }

    @Override
    public final Continuation create(final Continuation continuation) {
        return new SuspendLambda2(continuation);
    }
}
