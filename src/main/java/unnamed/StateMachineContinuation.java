/*
 * On resumption, records the value in result, sets the top bit of stateFlags, and calls
 * owner.execute with four null arguments and this continuation. The public fields cachedOwner,
 * listener, storedValue and context are never read or written by this class itself.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {

	public Object result;

	public final StateMachineOwner owner;

	public int stateFlags;

	public StateMachineContinuation(StateMachineOwner stateMachineOwner, Continuation continuation) {
		super(continuation);
		this.owner = stateMachineOwner;
	}

	@Override
	public final Object invokeSuspend(
			Object value) {
		result = value;
		stateFlags |= 0x80000000;
		return owner.execute(null, null, null, null, this);
	}

	public StateMachineOwner cachedOwner;

	public DuringInvocation listener;

	public StoredValue storedValue;

	public CoroutineContext context;

}
