/*
 * Continuation that stores a resumed value and re-enters its owner's invoke with itself, marking
 * the resume in the sign bit of stateBits.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PairToSizeContinuation extends ContinuationImpl {

	public final ResumableCall owner;

	public PairToSizeContinuation(ResumableCall resumable, Continuation continuation) {
		super(continuation);
		this.owner = resumable;
	}

	/**
	 * Value from the latest resume, kept here for the owner to read.
	 */
	public Object result;

	public int stateBits;

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// set the high bit before re-entering the owner
		this.stateBits |= Integer.MIN_VALUE;
		return owner.invoke(null, this);
	}
}
