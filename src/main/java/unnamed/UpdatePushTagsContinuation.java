/*
 * Suspension state for the tracker's updatePushTags coroutine, keeping label, last result and a
 * spilled tracker across resumptions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdatePushTagsContinuation extends ContinuationImpl {

	public FirstDepositTracker spilledTracker;

	public Object result;

	public int label;

	public final FirstDepositTracker tracker;

	public UpdatePushTagsContinuation(FirstDepositTracker deposit, Continuation completion) {
		super(completion);
		tracker = deposit;
	}

	@Override
	public Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit marks the label so updatePushTags treats this as a resumption rather than a
		// fresh call.
		this.label |= Integer.MIN_VALUE;
		return tracker.updatePushTags(this);
	}
}
