/*
 * Suspend function of an int that reports whether the int is non-negative. invoke builds a fresh
 * instance through create, which stores the number, and runs its body at once with Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class SuspendBooleanLambda extends SuspendLambdaBase implements Function2 {
    public int value;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result holds a failure, before comparing.
        ResultKt.throwOnFailure(obj);
        // For example, 0 gives true and -1 gives false.
        return this.value >= 0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        Continuation completion = (Continuation) obj2;
        return ((SuspendBooleanLambda) create(intValue, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public SuspendBooleanLambda(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        SuspendBooleanLambda smj = new SuspendBooleanLambda(completion);
        smj.value = ((Number) obj).intValue();
        return smj;
    }
}
