/*
 * Continuation frame for the suspending mapCandlesWithPadding on AbstractLocalDirectionCalculator:
 * its fields keep the label, the last result and the lists, callback and padding that must survive
 * a suspension. On resumption invokeSuspend records the result and calls the method again with
 * this frame.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapCandlesWithPaddingContinuation extends ContinuationImpl {

    public AbstractLocalDirectionCalculator calculator;
    public Object result;
    public int label;
    public List oldItems;
    public Function1 callback;
    public List items;
    public List mappedItems;
    public BandOutput newItems;
    public Object padding;
    public Object receiver;
    public final AbstractLocalDirectionCalculator outer;

    public MapCandlesWithPaddingContinuation(AbstractLocalDirectionCalculator outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this continuation as resumed before re-entering the suspending method.
        this.label |= Integer.MIN_VALUE;
        // All other arguments are null, so the call depends on this frame alone for its inputs.
        return this.outer.mapCandlesWithPadding(null, null, null, null, null, this);
    }

}
