/*
 * Suspend lambda of arity 2 that returns its boolean argument boxed. invoke builds a fresh
 * instance through create, which unboxes the first argument into flag, then runs invokeSuspend
 * with Unit, which rethrows a failed result before returning the flag.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class FlagSuspendLambda extends SuspendLambda implements Function2 {

    public boolean flag;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Boolean.valueOf(this.flag);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Boolean fails the cast with ClassCastException.
        return ((FlagSuspendLambda) create(((Boolean) obj).booleanValue(), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public FlagSuspendLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FlagSuspendLambda flagSuspendLambda = new FlagSuspendLambda(continuation);
        flagSuspendLambda.flag = ((Boolean) obj).booleanValue();
        return flagSuspendLambda;
    }

}
