/*
 * A two-argument suspend lambda that takes an HTTP response and a continuation and, when run, only
 * rethrows a failed result before completing with Unit. Each call to invoke or create builds a
 * fresh instance bound to the given continuation.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ContinuationLambda2 extends SuspendLambdaBase implements Function2 {
	@Override
	public final Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);
		return Unit.INSTANCE;
	}

	@Override
	public final Object invoke(Object a, Object b) {
		io.ktor.client.statement.HttpResponse hr = (io.ktor.client.statement.HttpResponse) a;
		Continuation continuation = (Continuation) b;
		return new ContinuationLambda2(continuation).invokeSuspend(Unit.INSTANCE);
	}

	public ContinuationLambda2(Continuation completion) {
		super(2, completion);
	}

	@Override
	public final Continuation create(Object o, Continuation completion) {
		return new ContinuationLambda2(completion);
	}
}
