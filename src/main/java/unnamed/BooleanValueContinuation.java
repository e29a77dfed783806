/*
 * Suspend lambda that takes one Boolean and, when resumed, returns it boxed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class BooleanValueContinuation extends SuspendLambdaBase implements Function2 {

    public boolean value;

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed resume result is rethrown here before the stored value is returned.
        ResultKt.throwOnFailure($result);
        return Boolean.valueOf(this.value);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call builds a fresh instance through create, so the Boolean is held per call. It
        // then runs at once with Unit as the resume result.
        return ((BooleanValueContinuation) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public BooleanValueContinuation(Continuation continuation4) {
        super(2, continuation4);
    }

    @Override
    public final Continuation create(Object boolVal, Continuation completion) {
        BooleanValueContinuation cont = new BooleanValueContinuation(completion);
        // The argument is unboxed into the new instance, not into the receiver that create was
        // called on.
        cont.value = ((Boolean) boolVal).booleanValue();
        return cont;
    }
}
