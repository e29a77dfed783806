/*
 * Suspension state for RegistrationFlow.loadConfig: stores the resumed result and label, and on
 * resumption sets label's sign bit and calls loadConfig again with itself as continuation.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation6 extends ContinuationImpl {
  public Object result;

  public int label;

  public final RegistrationFlow this$0;

  public ResultContinuation6(RegistrationFlow $receiver, Continuation $completion) {
    super($completion);
    this.this$0 = $receiver;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    /* Mark as resumed before re-entering the suspending call */
    this.label |= Integer.MIN_VALUE;
    return RegistrationFlow.loadConfig(this.this$0, this);
  }
}
