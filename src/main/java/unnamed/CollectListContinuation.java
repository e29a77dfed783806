/*
 * Suspend lambda that appends a received List to owner.appData.assets: create captures the list in
 * a fresh instance, and invoke runs create then invokeSuspend in one step.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class CollectListContinuation extends SuspendLambda implements Function2 {
	/**
	 * Null until create sets it; invokeSuspend reads it back as a List.
	 */
	public Object assets;
	@Override public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		List assets = (List)this.assets;
		// addAll keeps existing entries, so repeated calls accumulate and duplicates are not
		// removed.
		owner.appData.assets.addAll(assets);
		return Unit.INSTANCE;
	}

	@Override public final Continuation create(Object assets, Continuation completion) {
		CollectListContinuation continuation = new CollectListContinuation(owner, completion);
		continuation.assets = assets;
		return continuation;
	}
	@Override public final Object invoke(Object p1, Object p2) {return ((CollectListContinuation) create((List)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);}

	public CollectListContinuation(CryptoAssetRepository owner, Continuation completion) {
		super(2, completion);
		this.owner = owner;
	}

	public final CryptoAssetRepository owner;
}
