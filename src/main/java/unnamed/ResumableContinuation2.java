/*
 * Resumption frame for a Coroutine call. invokeSuspend stores the resumed result, sets label's top
 * bit, and re-enters owner.resume with this frame.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation2 extends ContinuationImpl {
  public ResumableContinuation2(Coroutine owner, Continuation completion_) { super(completion_); this.owner = owner; }

  public Object result;
  public int label;
  public final Coroutine owner;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= 0x80000000;
    return owner.resume(this);
  }
}
