/*
 * Continuation used by ServiceFlows.collect: invokeSuspend saves the incoming result in data, sets
 * the sign bit of label, and calls collect again with itself and two null arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {
    public ResultHolder service;
    public Object data;
    public int label;

    public ServiceContinuation(final Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        this.label |= Integer.MIN_VALUE;
        return ServiceFlows.collect(this, null, null);
    }
}
