/*
 * Keeps a suspended call's result and label, and resumes the call by re-entering owner.invoke with
 * itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {

    public final ResumableCall owner;
    public Object result;
    public int label;

    public CollectContinuation(ResumableCall resumableCall, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        owner = resumableCall;
    }

    @Override
    public final Object invokeSuspend(Object arg1) {
        this.result = arg1;
        // The high bit marks the label as a resumption, per the Kotlin coroutine convention.
        label |= 0x80000000;
        return owner.invoke(null, this);
    }

}
