/*
 * Suspend lambda with no parameters. When run, it returns its captured long boxed as a Long
 * without suspending. invoke creates a fresh copy through create and runs it at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class LongValueLambda extends SuspendLambdaBase implements Function1 {
    public final long value;

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before the value is produced.
        ResultKt.throwOnFailure(result);
        return new Long(value);
    }

    @Override
    public final Object invoke(Object continuation4) {
        return ((LongValueLambda) create((Continuation) continuation4))
                .invokeSuspend(Unit.INSTANCE);
    }

public LongValueLambda(long value, Continuation continuation4) {
    // Arity 1 counts only the continuation.
    super(1, continuation4);
    this.value = value;
}

@Override
    public final Continuation create(Continuation continuation4) {
        return new LongValueLambda(value, continuation4);
    }
}
