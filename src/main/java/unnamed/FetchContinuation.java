/*
 * Continuation for AppsFlyerConversionFetcher.fetchConversionData. On resume, invokeSuspend saves
 * the incoming result in result, sets the sign bit of state and calls fetchConversionData again
 * with this object. The owner field lets that method keep a fetcher reference across a suspension.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public AppsFlyerConversionFetcher owner;
    public Object result;
    public int state;
    public final AppsFlyerConversionFetcher scope;

    public FetchContinuation(AppsFlyerConversionFetcher appsFlyerConversionFetcher, Continuation continuation) {
        super(continuation);
        this.scope = appsFlyerConversionFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The state counter is named state here, not label; its lower bits are kept and only the
        // top bit is set.
        this.state |= Integer.MIN_VALUE;
        return this.scope.fetchConversionData(this);
    }
}
