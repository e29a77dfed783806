/*
 * A coroutine continuation for TradingEventsReporter.reportState. When resumed, it stores the
 * incoming result in value, sets the top bit of bitField, and calls reportState again, passing
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PendingValue extends ContinuationImpl {
    public TradingEventsReporter result;
    public Object value;
    public int bitField;
    public final TradingEventsReporter factory;

    public PendingValue(TradingEventsReporter factory, Continuation completion) {
        super(completion);
        this.factory = factory;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.value = object;
        // Sets the sign bit (-2147483648 is 0x80000000) before handing itself back to reportState.
        this.bitField |= -2147483648;
        return this.factory.reportState(this);
    }
}
