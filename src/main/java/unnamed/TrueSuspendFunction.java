/*
 * Suspend lambda with no parameters that returns Boolean.TRUE without suspending, after rethrowing
 * any failure in the result it is resumed with.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class TrueSuspendFunction extends SuspendLambdaBase implements Function1 {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Boolean.TRUE;
    }

    @Override
    public final Object invoke(Object continuation4) {
        // invoke builds the new instance directly rather than through create; both paths construct
        // the same kind of object.
        Continuation continuation = (Continuation) continuation4;
        return new TrueSuspendFunction(continuation).invokeSuspend(
                Unit.INSTANCE);
    }

public TrueSuspendFunction(Continuation continuation4) {
    super(1, continuation4);
}

@Override
    public final Continuation create(Continuation continuation4) {
        return new TrueSuspendFunction(continuation4);
    }
}
