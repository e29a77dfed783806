/*
 * Continuation for a suspending call on AddRobotBetIdUseCase: on resume it stores the result in
 * input, sets label's top bit, and re-enters the delegate with itself and 0L.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
	public Object owner;
	public long offset;
	public long index;
	public Object value;
	public Object input;

	@Override public final Object invokeSuspend(Object result) {
		input = result;
		label |= 0x80000000;
		return delegate.invoke(0L, this);
	}

    public StepContinuation(AddRobotBetIdUseCase source, Continuation completion) {
		super(completion);
		delegate = source;
	}

	public int label;
	public AddRobotBetIdUseCase source;
	public final AddRobotBetIdUseCase delegate;
}
