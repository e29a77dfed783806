/*
 * A Kotlin suspend lambda of two arguments whose body ignores its input and resolves to
 * Boolean.TRUE; invoke builds a fresh instance and runs it straight away.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class BooleanContinuation extends SuspendLambda implements Function2 {
	@Override public final Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);
		return Boolean.TRUE;
	}

	@Override public final Continuation create(Object o, Continuation completion) {return new BooleanContinuation(completion);}
	/**
	 * p1 is unboxed only as a cast check, so a non-Boolean argument throws.
	 */
	@Override public final Object invoke(Object p1, Object p2) {
		((Boolean) p1).booleanValue();
		Continuation completion = (Continuation) p2;
		return new BooleanContinuation(completion).invokeSuspend(Unit.INSTANCE);
	}

	public BooleanContinuation(Continuation completion) {
		super(2, completion);
	}
}
