package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

/**
 * A one-argument suspend lambda that captures a message and, when run, returns it unchanged.
 */
public final class StringSuspendLambda extends SuspendLambda implements Function1 {
    public final String $message;

    public StringSuspendLambda(String str, Continuation continuation) {
        super(1, continuation);
        this.$message = str;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new StringSuspendLambda(this.$message, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call builds a fresh copy bound to the given continuation and starts it with Unit,
        // so no state carries over between calls.
        return ((StringSuspendLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If resumed with a failure result, this rethrows that failure instead of returning the
        // message.
        ResultKt.throwOnFailure(obj);
        return this.$message;
    }
}
