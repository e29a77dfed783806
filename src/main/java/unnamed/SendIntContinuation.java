/*
 * Suspend lambda that sends the current int value of a shared SendState into that state's channel.
 * create ignores the flow collector it is given and reuses the same target, so every copy sends
 * from one state object.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SendIntContinuation extends SuspendLambda implements Function2 {
	@Override public final Object invokeSuspend(Object p) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(p);
		SendState target = this.target;
		// The value is read when the body runs, not when the lambda is created.
		target.channel.send(new Integer(target.value));
		return Unit.INSTANCE;
	}

	@Override public final Continuation create(Object owner, Continuation completion) {return new SendIntContinuation(target, completion);}
	@Override public final Object invoke(Object p1, Object p2) {return ((SendIntContinuation) create((FlowCollector)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);}

    public SendIntContinuation(SendState target, Continuation completion) {
		super(2, completion);
		this.target = target;
	}

	public final SendState target;
}
