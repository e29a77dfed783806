/*
 * Carries the resume state of the suspending ScopedCall.emit. When resumed, it stores the incoming
 * value and re-enters emit with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendedResumeState extends ContinuationImpl {
    public Object result;
    public ScopedCallContext L$0;
    public ScopedCallSession L$1;
    public int I$0;
    public ScopedCallEntry L$2;
    public Iterator L$3;
    public ScopedCallTarget L$4;
    public Collection L$5;
    public int label;
    public ScopedCall L$6;
    public Collection L$7;
    public final ScopedCall this$0;

    public SuspendedResumeState(ScopedCall scopedCall, Continuation continuation) {
        super(continuation);
        this.this$0 = scopedCall;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits before emit is called again.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
