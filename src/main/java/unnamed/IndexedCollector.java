/*
 * Implements a Flow that hands collection on to a wrapped delegate flow, passing it a
 * KeyMatchSuspendLambda built from the downstream collector and the tag.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class IndexedCollector implements Flow {
    public final Flow delegate;
    public final String tag;
    public final int index;

    public IndexedCollector(Flow delegate, String tag, int index) {
        this.index = index;
        this.delegate = delegate;
        this.tag = tag;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        int index = this.index;
        Flow delegate = this.delegate;
        String tag = this.tag;
        // Any index other than 0, negative ones included, picks variant 1 of
        // KeyMatchSuspendLambda; only index 0 picks variant 0.
        switch (index) {
            case 0:
                Object collect = delegate.collect(new KeyMatchSuspendLambda(collector, tag, 0), continuation);
                // The suspended marker is passed through so the caller resumes later; any other
                // result means collection finished, and it is reported as Unit.
                return collect == CoroutineState.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            default:
                Object collect2 = delegate.collect(new KeyMatchSuspendLambda(collector, tag, 1), continuation);
                return collect2 == CoroutineState.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
        }
    }
}
