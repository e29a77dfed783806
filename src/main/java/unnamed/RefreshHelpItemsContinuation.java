/*
 * Carries the suspended state of HelpCenterViewModel.refreshHelpItems, and resuming it stores the
 * result and re-enters that method with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshHelpItemsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HelpCenterViewModel flow;
    public HelpCenterViewModel delegate;

    public RefreshHelpItemsContinuation(HelpCenterViewModel $receiver, Continuation completion) {
        super(completion);
        this.flow = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks this as a resumption, which refreshHelpItems can test and
        // then clear.
        this.label |= Integer.MIN_VALUE;
        return this.flow.refreshHelpItems(this);
    }
}
