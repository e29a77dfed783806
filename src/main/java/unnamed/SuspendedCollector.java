/*
 * Two-argument suspend lambda that returns the Boolean it was called with, after rethrowing any
 * failure carried in the resumed result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SuspendedCollector extends SuspendLambda implements Function2 {

    public boolean result;

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Each call builds a fresh instance through create and runs it at once with Unit, so calls
        // share no state.
        return ((SuspendedCollector) this.create((Boolean) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public SuspendedCollector(Continuation $completion) {
        super(2, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        SuspendedCollector collector = new SuspendedCollector($completion);
        // Unboxing throws NullPointerException if value is null.
        collector.result = (Boolean) value;
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        return result;
    }
}
