/*
 * Continuation for IdentityCollector.getDeviceId. On resume, invokeSuspend saves the result, sets
 * the top bit of label and calls getDeviceId again with this object. savedCollector lets that
 * method keep a collector reference while suspended.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeWhenContinuation extends ContinuationImpl {
    public final IdentityCollector collector;
    public IdentityCollector savedCollector;
    public int label;
    public Object result;

    public ResumeWhenContinuation(IdentityCollector identityCollector, Continuation continuation) {
        super(continuation);
        this.collector = identityCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The lower bits of label are kept and only the sign bit is added.
        this.label |= Integer.MIN_VALUE;
        return this.collector.getDeviceId(this);
    }
}
