/*
 * Suspension state for CurrencyInfoLoader.fetchUserCurrencyInfo: it keeps the owner, and when
 * resumed it hands back the result by calling that method again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchUserCurrencyInfoContinuation extends ContinuationImpl {
    public final CurrencyInfoLoader owner;
    public int label;
    public Object result;
    public CurrencyInfoLoader target;

    public FetchUserCurrencyInfoContinuation(CurrencyInfoLoader currencyInfoLoader, Continuation continuation) {
        super(continuation);
        this.owner = currencyInfoLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before re-entering fetchUserCurrencyInfo, so that call sees
        // a flagged label along with the stored result.
        this.label |= 0x80000000;
        return this.owner.fetchUserCurrencyInfo(this);
    }
}
