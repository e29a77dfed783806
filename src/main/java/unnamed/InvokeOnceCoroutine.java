/*
 * Suspend lambda of two arguments that calls block on its first argument. invoke builds a fresh
 * copy through create, binds the argument to that copy's value, and runs the copy at once with
 * Unit. A shared instance's own value is therefore never overwritten.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class InvokeOnceCoroutine extends SuspendLambda implements Function2 {

    public final Function1 block;
    public Object value;

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before block runs.
        ResultKt.throwOnFailure(result);
        Object current = this.value;
        return this.block.invoke(current);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((InvokeOnceCoroutine)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    public InvokeOnceCoroutine(Function1 block, Continuation completion) {
        super(2, completion);
        this.block = block;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        InvokeOnceCoroutine coroutine = new InvokeOnceCoroutine(this.block, completion);
        coroutine.value = value;

        return coroutine;
    }

}
