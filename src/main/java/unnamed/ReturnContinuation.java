package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds result, label and a BottomNavigationController in L$0 between suspensions; invokeSuspend resumes
 * handleNavigationState with this object.
 */
public final class ReturnContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public BottomNavigationController L$0;

  public final BottomNavigationController this$0;

  public ReturnContinuation(BottomNavigationController $receiver, Continuation $completion) {
    super($completion);
    this.this$0 = $receiver;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    /* Mark as resumed before re-entering the suspending call */
    this.label |= Integer.MIN_VALUE;
    return this.this$0.handleNavigationState(this);
  }
}
