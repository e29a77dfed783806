/*
 * Holds the suspension state for CurrencyInfoLoader.fetchCurrencyInfo, namely the resumed result
 * and a label. Resuming re-enters that method with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchCurrencyInfoContinuation extends ContinuationImpl {
    public CurrencyInfoLoader outer;
    public final CurrencyInfoLoader owner;
    public Object result;
    public int label;

    public FetchCurrencyInfoContinuation(CurrencyInfoLoader $outer, Continuation completion) {
        super(completion);
        this.owner = $outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resumption, so fetchCurrencyInfo can reuse
        // this object instead of starting afresh.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchCurrencyInfo(null, this);
    }
}
