/*
 * Suspension state for Pager.fetchPage. Its fields keep the source, key, value, item, flow, page,
 * params, loader, response, indexes and PagingState between resumptions. invokeSuspend saves the
 * resumed value, sets the sign bit of label and calls fetchPage again with the owner, two nulls
 * and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object savedSource;
    public int index;
    public Object result;
    public final Pager owner;
    public int savedIndex;
    public Object savedKey;
    public Object savedValue;
    public Object savedItem;
    public Object savedOwner;
    public Object savedFlow;
    public Object savedPage;
    public Object savedParams;
    public Object savedLoader;
    public Object savedResponse;
    public PagingState pagingState;
    public int label;
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return Pager.fetchPage(this.owner, null, null, this);
    }
    
    public StateContinuation(final Pager owner, final Continuation continuation4) {
        super(continuation4);
        this.owner = owner;
    }
}
