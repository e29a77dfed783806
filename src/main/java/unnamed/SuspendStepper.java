/*
 * A Flow whose collect passes four things to a helper: the collector, a count derived from a fixed
 * index, the stored completion flow and the continuation. It then maps the helper's result onto
 * the coroutine return convention. Indices 0 through 28 go to GeneralUtils.invokeWithArgs with
 * index plus one, and every other int goes to FallbackInvoker.invoke with 0. Both fields are final
 * and set only in the constructor. The return value is either the suspension marker, passed back
 * as is, or Unit.INSTANCE when the helper finished without suspending.
 */
package unnamed;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A step that holds a fixed index and a completion step. When collected, it calls the given function
 * with a count derived from that index, and reports either suspension or completion.
 */
public final class SuspendStepper implements Flow {
    /**
     * Selects the switch branch in collect. For example, index 4 sends the count 5, while index -1
     * or 29 takes the default branch with count 0.
     */
    public final int index;
    /**
     * Forwarded untouched as the third argument to whichever helper collect calls. This class
     * never collects it itself.
     */
    public final Flow completion;
    
    /**
     * The index is stored unchecked. Any int is accepted, and values outside 0 to 28 are handled
     * by the default branch of collect rather than rejected here.
     */
    public SuspendStepper(Flow completion, int index) {
        // No checks happen here, so a null completion is only noticed, if at all, by the helper it
        // is later passed to.
        this.index = index;
        this.completion = completion;
    }
    
    // Case n forwards with the count n + 1; any other index falls back with 0.
    @Override
    public final Object collect(FlowCollector fn, Continuation c) {
        // Both fields are copied into locals and are final, so every branch works with the values
        // fixed at construction. A single instance always takes the same branch each time collect
        // is called.
        Flow completion = this.completion;
        int index = this.index;
        // Holds the helper's raw result. It is returned only when it is the suspension marker,
        // because every other result is replaced by Unit.INSTANCE before returning.
        Object callWithIndex;
        // Cases 0 to 28 are contiguous and differ only in the literal count, which is always index
        // + 1. So index 0 passes 1 and index 28 passes 29, giving counts 1 to 29 for this range.
        switch(index) {
            case 0:
                callWithIndex = GeneralUtils.invokeWithArgs(fn, 1, completion, c);
                // The check compares by reference against the singleton marker. Any other value,
                // including null or a real result object, is treated as finished, and its value is
                // dropped in favour of Unit.INSTANCE.
                if (callWithIndex != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                // Reached only when the helper suspended. The marker then falls through to the
                // shared return at the end.
                break;
            case 1:
                callWithIndex = GeneralUtils.invokeWithArgs(fn, 2, completion, c);
                if (callWithIndex != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            case 2:
                callWithIndex = GeneralUtils.invokeWithArgs(fn, 3, completion, c);
                if (callWithIndex != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            case 3:
                callWithIndex = GeneralUtils.invokeWithArgs(fn, 4, completion, c);
                if (callWithIndex != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            case 4:
                callWithIndex = GeneralUtils.invokeWithArgs(fn, 5, completion, c);
                if (callWithIndex != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            case 5:
                callWithIndex = GeneralUtils.invokeWithArgs(fn, 6, completion, c);
                if (callWithIndex != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            case 6:
                callWithIndex = GeneralUtils.invokeWithArgs(fn, 7, completion, c);
                if (callWithIndex != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            case 7:
                callWithIndex = GeneralUtils.invokeWithArgs(fn, 8, completion, c);
                if (callWithIndex != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            case 8:
                callWithIndex = GeneralUtils.invokeWithArgs(fn, 9, completion, c);
                if (callWithIndex != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            case 9:
                callWithIndex = GeneralUtils.invokeWithArgs(fn, 10, completion, c);
                if (callWithIndex != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            case 10:
                callWithIndex = GeneralUtils.invokeWithArgs(fn, 11, completion, c);
                if (callWithIndex != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            case 11:
                callWithIndex = GeneralUtils.invokeWithArgs(fn, 12, completion, c);
                if (callWithIndex != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            case 12:
                callWithIndex = GeneralUtils.invokeWithArgs(fn, 13, completion, c);
                if (callWithIndex != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            case 13:
                callWithIndex = GeneralUtils.invokeWithArgs(fn, 14, completion, c);
                if (callWithIndex != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            case 14:
                callWithIndex = GeneralUtils.invokeWithArgs(fn, 15, completion, c);
                if (callWithIndex != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            case 15:
                callWithIndex = GeneralUtils.invokeWithArgs(fn, 16, completion, c);
                if (callWithIndex != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            case 16:
                callWithIndex = GeneralUtils.invokeWithArgs(fn, 17, completion, c);
                if (callWithIndex != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            case 17:
                callWithIndex = GeneralUtils.invokeWithArgs(fn, 18, completion, c);
                if (callWithIndex != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            case 18:
                callWithIndex = GeneralUtils.invokeWithArgs(fn, 19, completion, c);
                if (callWithIndex != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            case 19:
                callWithIndex = GeneralUtils.invokeWithArgs(fn, 20, completion, c);
                if (callWithIndex != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            case 20:
                callWithIndex = GeneralUtils.invokeWithArgs(fn, 21, completion, c);
                if (callWithIndex != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            case 21:
                callWithIndex = GeneralUtils.invokeWithArgs(fn, 22, completion, c);
                if (callWithIndex != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            case 22:
                callWithIndex = GeneralUtils.invokeWithArgs(fn, 23, completion, c);
                if (callWithIndex != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            case 23:
                callWithIndex = GeneralUtils.invokeWithArgs(fn, 24, completion, c);
                if (callWithIndex != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            case 24:
                callWithIndex = GeneralUtils.invokeWithArgs(fn, 25, completion, c);
                if (callWithIndex != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            case 25:
                callWithIndex = GeneralUtils.invokeWithArgs(fn, 26, completion, c);
                if (callWithIndex != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            case 26:
                callWithIndex = GeneralUtils.invokeWithArgs(fn, 27, completion, c);
                if (callWithIndex != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            case 27:
                callWithIndex = GeneralUtils.invokeWithArgs(fn, 28, completion, c);
                if (callWithIndex != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            case 28:
                // This is the highest handled index. Extending the range means adding a case with
                // the next count, since the default branch would otherwise catch the new index
                // with count 0.
                callWithIndex = GeneralUtils.invokeWithArgs(fn, 29, completion, c);
                if (callWithIndex != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            // Catches negative indices and anything from 29 up, for example -1, 29 or
            // Integer.MIN_VALUE. These go to a different helper than the numbered cases.
            default:
                // The count 0 is never produced by a numbered case, whose counts run from 1 to 29.
                // Whatever handles the result can therefore tell this path apart by the count
                // alone.
                callWithIndex = FallbackInvoker.invoke(fn, 0, completion, c);
                // Uses the same reference check as the numbered cases, so a non-suspending
                // fallback also ends collect with Unit.INSTANCE.
                if (callWithIndex != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
        }
        // Only the suspension marker reaches this line, because every branch returns Unit.INSTANCE
        // early otherwise. Returning the marker tells the calling coroutine machinery that collect
        // has suspended and that its outcome will arrive later through the continuation c. That
        // continuation was handed to the helper in whichever branch ran.
        return callWithIndex;
    }
}
