/*
 * Suspension state for ResumableBranchLambda.invoke: keeps the resumed result and label, and on
 * resumption sets label's top bit and re-enters invoke with a null first argument and itself.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondStepContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public final ResumableBranchLambda this$0;

  public SecondStepContinuation(final ResumableBranchLambda $receiver,
                         final Continuation $completion) {
    super($completion);
    this.this$0 = $receiver;
  }

  @Override
  public final Object invokeSuspend(final Object $result) {
    this.result = $result;
    /* Mark as resumed before re-entering the suspending call */
    this.label |= Integer.MIN_VALUE;
    return this.this$0.invoke(null, this);
  }
}
