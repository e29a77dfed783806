/*
 * Continuation that keeps the resume result and intermediate values, then hands itself back to the
 * pager's execute method, which drives the suspended call from the state stored here.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation12 extends ContinuationImpl {
    public int label;
    public Object savedState;
    public Object result;
    public SuspendLock owner;
    public Object savedValue;
    public Object savedArg;
    public final Pager coroutine;


    @Override
    public final Object invokeSuspend(Object savedArg) {
        this.savedArg=savedArg;
        // Setting the top bit of label lets execute tell a resumption apart from a first call, as
        // in the usual Kotlin state-machine pattern.
        label |= Integer.MIN_VALUE;
        return coroutine.execute(this);
    }

    public SuspendContinuation12(Pager pager, Continuation continuation) {
        super(continuation);
        coroutine =pager;
    }

}
