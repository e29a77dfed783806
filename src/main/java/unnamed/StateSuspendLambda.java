/*
 * Suspend lambda of arity 2 that reports whether a SharingCommand differs from START. invoke casts
 * the first argument and hands it through create into a fresh instance's state, then invokeSuspend
 * rethrows a failed result and compares state with START by reference, returning true for any
 * other command.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class StateSuspendLambda extends SuspendLambda implements Function2 {

    public Object state;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Boolean.valueOf((SharingCommand) this.state != SharingCommand.START);
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        return ((StateSuspendLambda) create((SharingCommand) state, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public StateSuspendLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object state, Continuation continuation) {
        StateSuspendLambda stateSuspendLambda = new StateSuspendLambda(continuation);
        stateSuspendLambda.state = state;
        return stateSuspendLambda;
    }

}
