/*
 * Saves a suspended host call's state; on resume it stores the result, flags its label and
 * re-enters the host's proceed method with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableStep extends ContinuationImpl {
	public Object result;
	/**
	 * resumeWithResult sets the sign bit here on every resume.
	 */
	public int label;
	public ResumeTarget owner;
	public final ResumeTarget host;
	
	public ResumableStep(final ResumeTarget host, final Continuation continuation4) {
		super(continuation4);
		this.host = host;
	}
	
	@Override
	public final Object invokeSuspend(final Object o) {
		return resumeWithResult(o);
	}
	
	public final Object resumeWithResult(final Object o) {
		result = o;
		// mark the step as resumed before re-entering the host
		label |= Integer.MIN_VALUE;
		return host.proceed(null, this);
	}
}
