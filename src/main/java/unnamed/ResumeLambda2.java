/*
 * Single-argument suspend lambda that ignores its input and returns the captured OpeningState.
 * invoke builds a fresh copy through create with the given continuation and runs it with Unit, and
 * invokeSuspend rethrows a failure result before returning.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class ResumeLambda2 extends SuspendLambdaBase implements Function1 {
    public final OpeningState outerScope;

    public ResumeLambda2(OpeningState openingState, Continuation continuation) {
        super(1, continuation);
        this.outerScope = openingState;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ResumeLambda2(this.outerScope, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ResumeLambda2) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        return outerScope;
    }
}
