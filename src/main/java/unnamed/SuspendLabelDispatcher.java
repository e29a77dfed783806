/*
 * Implements a suspend body that hands its collector and continuation to SuspendCallRouter,
 * choosing the index it passes from a label fixed at construction. Labels 0 through 5 are passed
 * through as they are, labels 6 through 28 are passed as label plus one, and any other label goes
 * to dispatchDefault with index 0. The delegate body travels unchanged into each router call. The
 * method yields the suspension marker when the router suspends, so the caller suspends too and
 * later resumes through $completion, and Unit when the call finished without suspending.
 */
package unnamed;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendLabelDispatcher implements SuspendBody {

    /**
     * Selects the switch branch on every call; it is final and set only by the constructor, so one
     * instance always routes the same way. Values below 0 or above 28 have no case of their own.
     */
    public final int label;
    /**
     * Forwarded untouched as the third argument of every router call, including the default path;
     * this class never invokes it directly.
     */
    public final SuspendBody delegate;


    /**
     * Gets its result in two steps: the switch picks which router method and index to call, then
     * the router's return value is collapsed to either COROUTINE_SUSPENDED or Unit. Any
     * non-suspended value the router produces, including null, is discarded, so callers cannot
     * read a result through this method.
     */
    @Override
    public final Object invokeSuspend(FlowCollector FlowCollector, Continuation $completion) {
        Object result;
        // from label 6 on, the router is called with the next index (6 itself is skipped)
        switch (label) {
            // Cases are listed from 28 down to 0, but the order has no effect because each case
            // returns. For example, label 28 calls dispatch with index 29, which is the highest
            // index any case passes.
            case 28: {
                result = SuspendCallRouter.dispatch(FlowCollector, 29, delegate, $completion);
                // Comparing by identity with the COROUTINE_SUSPENDED singleton is how a suspension
                // is recognised; returning that same object lets the caller suspend in turn.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 27: {
                result = SuspendCallRouter.dispatch(FlowCollector, 28, delegate, $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 26: {
                result = SuspendCallRouter.dispatch(FlowCollector, 27, delegate, $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 25: {
                result = SuspendCallRouter.dispatch(FlowCollector, 26, delegate, $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 24: {
                result = SuspendCallRouter.dispatch(FlowCollector, 25, delegate, $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 23: {
                result = SuspendCallRouter.dispatch(FlowCollector, 24, delegate, $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 22: {
                result = SuspendCallRouter.dispatch(FlowCollector, 23, delegate, $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 21: {
                result = SuspendCallRouter.dispatch(FlowCollector, 22, delegate, $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 20: {
                result = SuspendCallRouter.dispatch(FlowCollector, 21, delegate, $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 19: {
                result = SuspendCallRouter.dispatch(FlowCollector, 20, delegate, $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 18: {
                result = SuspendCallRouter.dispatch(FlowCollector, 19, delegate, $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 17: {
                result = SuspendCallRouter.dispatch(FlowCollector, 18, delegate, $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 16: {
                result = SuspendCallRouter.dispatch(FlowCollector, 17, delegate, $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 15: {
                result = SuspendCallRouter.dispatch(FlowCollector, 16, delegate, $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 14: {
                result = SuspendCallRouter.dispatch(FlowCollector, 15, delegate, $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 13: {
                result = SuspendCallRouter.dispatch(FlowCollector, 14, delegate, $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 12: {
                result = SuspendCallRouter.dispatch(FlowCollector, 13, delegate, $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 11: {
                result = SuspendCallRouter.dispatch(FlowCollector, 12, delegate, $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 10: {
                result = SuspendCallRouter.dispatch(FlowCollector, 11, delegate, $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 9: {
                result = SuspendCallRouter.dispatch(FlowCollector, 10, delegate, $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 8: {
                result = SuspendCallRouter.dispatch(FlowCollector, 9, delegate, $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 7: {
                result = SuspendCallRouter.dispatch(FlowCollector, 8, delegate, $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Last of the shifted labels: label 6 passes 7, so the router never receives index 6
            // from this class.
            case 6: {
                result = SuspendCallRouter.dispatch(FlowCollector, 7, delegate, $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // From here down, the label is passed unchanged; for example, label 5 passes 5 and
            // label 0 passes 0.
            case 5: {
                result = SuspendCallRouter.dispatch(FlowCollector, 5, delegate, $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 4: {
                result = SuspendCallRouter.dispatch(FlowCollector, 4, delegate, $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 3: {
                result = SuspendCallRouter.dispatch(FlowCollector, 3, delegate, $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 2: {
                result = SuspendCallRouter.dispatch(FlowCollector, 2, delegate, $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 1: {
                result = SuspendCallRouter.dispatch(FlowCollector, 1, delegate, $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Explicit case 0 calls dispatch, whereas labels outside 0..28 reach dispatchDefault
            // below with the same index 0, so label 0 and, say, label 29 or -1 take different
            // router methods.
            case 0: {
                result = SuspendCallRouter.dispatch(FlowCollector, 0, delegate, $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
        // Reached only when no case matched, meaning label is negative or greater than 28; the
        // label itself is not forwarded here.
        result = SuspendCallRouter.dispatchDefault(FlowCollector, 0, delegate, $completion);
        // Same collapse to the suspension marker or Unit as in every case above.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Takes the delegate first and the label second, the reverse of the field order; swapping the
     * arguments at a call site would not compile.
     */
    public SuspendLabelDispatcher(SuspendBody delegate, int label) {
        super();
        this.label = label;
        this.delegate = delegate;
    }

}
