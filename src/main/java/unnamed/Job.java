/*
 * Abstract coroutine that acts as its own continuation and CoroutineScope, with a context made of
 * the parent context plus itself. Resuming wraps any failure, tries to complete through
 * tryMakeCompleting, then hands the final state to processCompletion. onCompletionResult routes
 * that state to the onCancelled or onCompleted hooks.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.CoroutineContext;

public abstract class Job extends JobHandle implements Continuation2, CoroutineScope {

  public final CoroutineContext context;

  public Job(CoroutineContext parentContext, boolean initParentJob, boolean active) {
    super(active);
    // This runs before context is assigned, so context is still null during initParentJob.
    if (initParentJob) {
      initParentJob((ContextElement) parentContext.get(JobKey.KEY));
    }
    this.context = parentContext.plus(this);
  }

  @Override
  public final CoroutineContext getContext() {
    return this.context;
  }

  @Override
  public boolean isActive() {
    return super.isActive();
  }

  @Override
  public final void resumeWith(Object result) {
    Throwable throwable = CoroutineSupport.exceptionOrNull(result);
    // A failed result becomes a CaughtException with handled false, so later steps see a single
    // failure type.
    if (throwable != null) {
      result = new CaughtException(throwable, false);
    }
    result = tryMakeCompleting(result);
    // When tryMakeCompleting returns Callback.RETRY, processCompletion is not called here.
    if (result == Callback.RETRY) {
      return;
    }
    processCompletion(result);
  }

  @Override
  public final void onCompletionResult(Object result) {
    if (result instanceof CaughtException) {
      CaughtException causeValue = (CaughtException) result;
      Throwable cause = causeValue.exception;
      // A nonzero value from HANDLED_UPDATER is passed on as true.
      onCancelled(cause, CaughtException.HANDLED_UPDATER.get(causeValue) != 0);
    } else {
      onCompleted(result);
    }
  }

  @Override
  public final String nameString() {
    // For a class whose simple name is Foo, this returns "Foo was cancelled".
    return getClass().getSimpleName().concat(" was cancelled");
  }

  @SuppressWarnings("unused")
  public void onCancelled(Throwable throwable, boolean cancel) {
  }

  @SuppressWarnings("unused")
  public void onCompleted(Object value) {
  }

  @Override
  public final CoroutineContext getCoroutineContext() {
    return this.context;
  }

  @Override
  public final void linkChildJob(JsonDataException dataException) {
    ViewFinder.propagateFailure(context, dataException);
  }

  @Override
  public String debugName() {
    return super.debugName();
  }
}
