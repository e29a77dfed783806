/*
 * Coroutine body that stops the activity's background services, starts the given intent and then
 * finishes the activity, so the new screen replaces the current one. invoke builds a fresh copy
 * through create and runs it at once with Unit as the result.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class StartActivityContinuation extends SuspendLambdaBase implements Function2 {
	public final Intent intent;
	public final MainActivity activity;

	@Override
	public final Object invoke(Object coroutineScope, Object continuation) {
		return ((StartActivityContinuation) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	public StartActivityContinuation(MainActivity activity, Intent intent, Continuation completion) {
		// Arity 2 matches Function2's two arguments, the scope and the continuation.
		super(2, completion);
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows if the coroutine was resumed with a failure, so none of the steps below run
		// after an error.
		ResultChecks.throwOnFailure(result);
		// Services are stopped before the next screen starts, and finish comes last so the intent
		// is launched from a live activity.
		this.activity.stopBackgroundServices();
		this.activity.startActivity(intent);
		this.activity.finish();
		return Unit.INSTANCE;

	}

	@Override
	public final Continuation create(Object coroutineScope, Continuation completion) {
		return new StartActivityContinuation(activity, intent, completion);
	}
}
