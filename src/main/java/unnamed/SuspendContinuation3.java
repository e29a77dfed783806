/*
 * Keeps the suspension state of FlowSupport.execute: a label, the resumed result, and a saved
 * FlowSupport and FlowEntry held across suspension. Each resumption calls the static execute with
 * the owner and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation3 extends ContinuationImpl {
  public FlowSupport savedSupport;

  public int label;

  public FlowEntry savedEntry;

  public Object result;

  public final FlowSupport owner;

  public SuspendContinuation3(FlowSupport owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sign bit marks the call as resumed
    this.label |= Integer.MIN_VALUE;
    return FlowSupport.execute(owner, this);
  }
}
