/*
 * Carries the suspended state of AppDataInitializer.isAuthenticated, and resuming it stores the
 * result and re-enters that method with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConsumerContinuation extends ContinuationImpl {
    public ConsumerContinuation(AppDataInitializer $receiver, Continuation completion) {
        super(completion);
        this.consumer = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks this as a resumption, which isAuthenticated can test and then
        // clear.
        this.label |= Integer.MIN_VALUE;
        return this.consumer.isAuthenticated(this);
    }

    public Object result;
    public int label;
    public final AppDataInitializer consumer;
    public AppDataInitializer delegate;
}
