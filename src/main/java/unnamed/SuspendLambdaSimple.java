/*
 * One-argument suspend lambda that finishes at once with Boolean.FALSE and never suspends. invoke
 * builds a new instance bound to the given continuation and runs its body immediately with Unit.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;

public final class SuspendLambdaSimple extends SuspendLambda implements Function1 {
    public SuspendLambdaSimple(Continuation continuation) {
        super(1, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SuspendLambdaSimple(continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // A new instance is made per call, so no state carries over between invocations.
        return new SuspendLambdaSimple((Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in is rethrown; any other input yields false.
        ResultKt.throwOnFailure(obj);
        return Boolean.FALSE;
    }
}
