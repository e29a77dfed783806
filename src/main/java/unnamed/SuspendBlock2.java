/*
 * Wraps a plain Function0 as a one-argument suspend lambda. invoke treats its argument as the
 * completion, builds a fresh instance through create, and runs invokeSuspend with Unit.
 * invokeSuspend rethrows a failed result and otherwise returns whatever block returns, without
 * suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;

public final class SuspendBlock2 extends SuspendLambda implements Function1 {

    public final Function0 block;

    public SuspendBlock2(Function0 block, Continuation continuation) {
        // Arity 1 matches the single continuation argument that invoke receives.
        super(1, continuation);
        this.block = block;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new SuspendBlock2(block, completion);
    }

    @Override
    public final Object invoke(Object value) {
        return ((SuspendBlock2) create((Continuation) value)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return block.invoke();
    }
}
