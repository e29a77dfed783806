/*
 * Holds the suspended state of WinCounterViewModel.recordWinIfEligible; when resumed,
 * invokeSuspend stores the incoming result and calls that method again with false and this
 * continuation.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecordWinIfEligibleContinuation extends ContinuationImpl {
    public WinCounterViewModel cachedBody;
    public int label;
    public Object result;
    public boolean started;
    public final WinCounterViewModel body;
    public WinCounterViewModel pendingBody;

    public RecordWinIfEligibleContinuation(final WinCounterViewModel viewModel, final Continuation continuation) {
        super(continuation);
        this.body = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, which leaves the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.body.recordWinIfEligible(false, this);
    }
}
