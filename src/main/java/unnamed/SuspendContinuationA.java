/*
 * Continuation for CurrencyViewModel.loadData: on resume it stores the value, sets label's top bit
 * and calls loadData again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationA extends ContinuationImpl {
    public Object result;
    public int label;
    public final CurrencyViewModel owner;

    public SuspendContinuationA(CurrencyViewModel owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR leaves the lower state bits intact.
        this.label |= Integer.MIN_VALUE;

        return owner.loadData(this);
    }
}
