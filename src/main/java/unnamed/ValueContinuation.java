/*
 * On resumption, stores the value in result, sets the top bit of stateFlags and calls
 * owner.reportFirstDeposit with itself. The name, cachedOwner and amount fields are never touched
 * by this class itself.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueContinuation extends ContinuationImpl {
    public String name;

    public Object result;

    public final FirstDepositTracker owner;

    public int stateFlags;

    public ValueContinuation(FirstDepositTracker tracker, Continuation continuation) {
        super(continuation);
        owner = tracker;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        stateFlags |= 0x80000000;
        return owner.reportFirstDeposit(this);
    }

    public FirstDepositTracker cachedOwner;

    public Double amount;

}
