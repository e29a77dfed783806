/*
 * Keeps the suspension state of UiStateBinder.emit, namely the value it resumes with and a
 * progress label. Each resumption stores the result, marks the label and calls emit again with
 * this object as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public final UiStateBinder binder;

  public FlowCollectContinuation(UiStateBinder binder, Continuation completion) {
    super(completion);
    this.binder = binder;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sign bit marks the call as resumed
    this.label |= Integer.MIN_VALUE;
    return binder.emit(null, this);
  }
}
