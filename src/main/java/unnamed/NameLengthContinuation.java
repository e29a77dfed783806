/*
 * Holds a suspended call's result and label, and re-invokes its owning SuspendingCallback with
 * itself when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NameLengthContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public NameLengthContinuation(
        SuspendingCallback objectRef,
        Continuation continuation2
    ) {
        super(continuation2);
        this.owner = objectRef;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The low bits of the label are kept, and the sign bit is turned on before control goes
        // back to the owner.
        this.label |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }

    public final SuspendingCallback owner;
}
