/*
 * Saved coroutine state for ResumableBlock.execute: on resume it keeps the result, sets the sign
 * bit of label and calls execute again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallState extends ContinuationImpl {

  public final ResumableBlock owner;

  public int label;

  public Object result;

  @Override
  public Object invokeSuspend(Object it) {
    this.result = it;
    this.label |= Integer.MIN_VALUE;
    return this.owner.execute(null, this);
  }

  public SuspendCallState(ResumableBlock owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }
}
