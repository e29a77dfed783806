/*
 * Suspend lambda taking a coroutine scope that, when run, resets the owning preference entry's key
 * to its default in the entry's store. invoke builds a fresh copy through create and runs it at
 * once with Unit as the result. invokeSuspend first rethrows a failed result, then does the reset
 * and completes with Unit without suspending.
 */
package unnamed;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class ResumeContinuation8 extends SuspendLambdaBase implements Function2 {

  public final PreferenceEntry owner;

  @Override
  public final Object invokeSuspend(Object result) {
    Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    MarkerInterface3 store = this.owner.store;
    String key = this.owner.key;
    ((PreferencesStore) store).resetToDefault(key);
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((ResumeContinuation8)this.create((CoroutineScope) p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
  }

  public ResumeContinuation8(PreferenceEntry owner, Continuation completion) {
    super(2, completion);
    this.owner = owner;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    // Only owner is copied; the value argument is ignored.
    return (Continuation)(new ResumeContinuation8(this.owner, completion));
  }
}
