/*
 * Continuation that records the resumed value, sets the top bit of label and re-enters
 * ScopeProvider.invokeSuspend with a null first argument and itself. lifecycle and resultHolder
 * are not set here.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import androidx.lifecycle.Lifecycle;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCoroutine extends ContinuationImpl {
  public Object result;

  public int label;

  public Lifecycle lifecycle;

  public ResultHolder resultHolder;

  public ResumableCoroutine(Continuation completion) {
    super(completion);
  }

  @Override
  protected final Object invokeSuspend(Object o) {
    return resumeWithValue(o);
  }

  public final Object resumeWithValue(Object o) {
    result = o;
    label |= Integer.MIN_VALUE;
    return ScopeProvider.invokeSuspend(null, this);
  }
}
