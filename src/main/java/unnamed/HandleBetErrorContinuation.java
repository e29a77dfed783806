/*
 * Saved coroutine state for TradingPanelViewModel.handleBetError: on resume it stores the incoming
 * result, flags the label and re-enters handleBetError with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleBetErrorContinuation extends ContinuationImpl {

  public final TradingPanelViewModel owner;

  public int label;

  public Object result;

  @Override
  public Object invokeSuspend(Object it) {
    this.result = it;
    // Only the sign bit is set; the other bits of label are left as they were.
    this.label = this.label | Integer.MIN_VALUE;
    return this.owner.handleBetError(null, this);
  }

  public HandleBetErrorContinuation(TradingPanelViewModel owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }
}
