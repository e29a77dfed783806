/*
 * Flow wrapper whose collect behavior is chosen by an integer kind fixed at construction. For
 * kinds 0 through 21 it hands the collector, a per-kind code, the wrapped flow and the
 * continuation to GeneralUtils.invokeWithArgs. For any other kind it collects the wrapped flow
 * itself through a BlockContinuation. In every branch a suspension marker is passed back
 * unchanged, and any other outcome becomes Unit.
 */
package unnamed;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class LabeledSuspendStep implements Flow {
    /**
     * Selects the branch in collect; values 0 to 21 have their own case, and every other value,
     * including negatives, falls to the default branch.
     */
    public final int kind;
    /**
     * Upstream flow given to every branch; only the default branch calls its collect directly.
     */
    public final Flow delegate;

    /**
     * The numbered cases differ only in the integer code they pass: for kinds 0 to 20 the code is
     * kind + 1, so kind 3 passes 4 and kind 20 passes 21.
     */
    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector suspendFunction3, Continuation continuation) {
        int i = this.kind;
        Flow suspendStep = this.delegate;
        // Shared completion value: every branch returns Unit unless its call reports suspension,
        // so a completed call's own result is never passed on to the caller.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Kind 0 passes code 1 together with the wrapped flow and the caller's
                // continuation.
                Object invokeWithArgs = GeneralUtils.invokeWithArgs(suspendFunction3, 1, suspendStep, continuation);
                // The identity check against COROUTINE_SUSPENDED lets the caller's state machine
                // see the suspension and wait to be resumed; any other value means the work
                // finished without suspending.
                return invokeWithArgs == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeWithArgs : unit;
            case 1:
                Object invokeWithArgs2 = GeneralUtils.invokeWithArgs(suspendFunction3, 2, suspendStep, continuation);
                return invokeWithArgs2 == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeWithArgs2 : unit;
            case 2:
                Object invokeWithArgs3 = GeneralUtils.invokeWithArgs(suspendFunction3, 3, suspendStep, continuation);
                return invokeWithArgs3 == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeWithArgs3 : unit;
            case 3:
                Object invokeWithArgs4 = GeneralUtils.invokeWithArgs(suspendFunction3, 4, suspendStep, continuation);
                return invokeWithArgs4 == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeWithArgs4 : unit;
            case 4:
                Object invokeWithArgs5 = GeneralUtils.invokeWithArgs(suspendFunction3, 5, suspendStep, continuation);
                return invokeWithArgs5 == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeWithArgs5 : unit;
            case 5:
                Object invokeWithArgs6 = GeneralUtils.invokeWithArgs(suspendFunction3, 6, suspendStep, continuation);
                return invokeWithArgs6 == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeWithArgs6 : unit;
            case 6:
                Object invokeWithArgs7 = GeneralUtils.invokeWithArgs(suspendFunction3, 7, suspendStep, continuation);
                return invokeWithArgs7 == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeWithArgs7 : unit;
            case 7:
                Object invokeWithArgs8 = GeneralUtils.invokeWithArgs(suspendFunction3, 8, suspendStep, continuation);
                return invokeWithArgs8 == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeWithArgs8 : unit;
            case 8:
                Object invokeWithArgs9 = GeneralUtils.invokeWithArgs(suspendFunction3, 9, suspendStep, continuation);
                return invokeWithArgs9 == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeWithArgs9 : unit;
            case 9:
                Object invokeWithArgs10 = GeneralUtils.invokeWithArgs(suspendFunction3, 10, suspendStep, continuation);
                return invokeWithArgs10 == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeWithArgs10 : unit;
            case 10:
                Object invokeWithArgs11 = GeneralUtils.invokeWithArgs(suspendFunction3, 11, suspendStep, continuation);
                return invokeWithArgs11 == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeWithArgs11 : unit;
            case 11:
                Object invokeWithArgs12 = GeneralUtils.invokeWithArgs(suspendFunction3, 12, suspendStep, continuation);
                return invokeWithArgs12 == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeWithArgs12 : unit;
            case 12:
                Object invokeWithArgs13 = GeneralUtils.invokeWithArgs(suspendFunction3, 13, suspendStep, continuation);
                return invokeWithArgs13 == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeWithArgs13 : unit;
            case 13:
                Object invokeWithArgs14 = GeneralUtils.invokeWithArgs(suspendFunction3, 14, suspendStep, continuation);
                return invokeWithArgs14 == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeWithArgs14 : unit;
            case 14:
                Object invokeWithArgs15 = GeneralUtils.invokeWithArgs(suspendFunction3, 15, suspendStep, continuation);
                return invokeWithArgs15 == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeWithArgs15 : unit;
            case 15:
                Object invokeWithArgs16 = GeneralUtils.invokeWithArgs(suspendFunction3, 16, suspendStep, continuation);
                return invokeWithArgs16 == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeWithArgs16 : unit;
            case 16:
                Object invokeWithArgs17 = GeneralUtils.invokeWithArgs(suspendFunction3, 17, suspendStep, continuation);
                return invokeWithArgs17 == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeWithArgs17 : unit;
            case 17:
                Object invokeWithArgs18 = GeneralUtils.invokeWithArgs(suspendFunction3, 18, suspendStep, continuation);
                return invokeWithArgs18 == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeWithArgs18 : unit;
            case 18:
                Object invokeWithArgs19 = GeneralUtils.invokeWithArgs(suspendFunction3, 19, suspendStep, continuation);
                return invokeWithArgs19 == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeWithArgs19 : unit;
            case 19:
                Object invokeWithArgs20 = GeneralUtils.invokeWithArgs(suspendFunction3, 20, suspendStep, continuation);
                return invokeWithArgs20 == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeWithArgs20 : unit;
            case 20:
                Object invokeWithArgs21 = GeneralUtils.invokeWithArgs(suspendFunction3, 21, suspendStep, continuation);
                return invokeWithArgs21 == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeWithArgs21 : unit;
            case 21:
                // Kind 21 breaks the kind + 1 pattern and passes 24, so codes 22 and 23 are never
                // produced by this switch.
                Object invokeWithArgs22 = GeneralUtils.invokeWithArgs(suspendFunction3, 24, suspendStep, continuation);
                return invokeWithArgs22 == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeWithArgs22 : unit;
            // Reached for any kind below 0 or above 21, for example -1 or 22.
            default:
                // A new BatchCounter is created on each collect call, so separate collections of
                // this flow share no counting state.
                BatchCounter batchCounter = new BatchCounter();
                // Wraps the downstream collector with code 14 and the fresh counter. Values
                // emitted by the wrapped flow go to this wrapper instead of straight to the
                // collector.
                BlockContinuation blockContinuation = new BlockContinuation(14, suspendFunction3, batchCounter);
                // Collects the wrapped flow in place, so a suspension inside the upstream goes
                // through the same marker check as the other branches.
                Object runStep = suspendStep.collect(blockContinuation, continuation);
                return runStep == CoroutineSingletons.COROUTINE_SUSPENDED ? runStep : unit;
        }
    }

    /**
     * Takes the flow first and the kind second, the reverse of the field declaration order.
     */
    public LabeledSuspendStep(Flow suspendStep, int i) {
        this.kind = i;
        this.delegate = suspendStep;
    }
}
