/*
 * Holds the state of a suspended call to IndexedValueCollector.invoke. Its fields keep values
 * across a suspension. On resume, invokeSuspend stores the result and sets the sign bit of label.
 * It then re-enters invoke with itself as the continuation.
 */
package unnamed;

import kotlin.collections.IndexedValue;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IndexedValueContinuation extends ContinuationImpl {

    public IndexedValueCollector collector;
    public int label;
    public IndexedValue indexedValue;
    public Object result;
    public final IndexedValueCollector owner;

    public IndexedValueContinuation(IndexedValueCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flags the state machine as resumed before calling back into the owner.
        this.label |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
