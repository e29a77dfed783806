/*
 * Continuation for ActiveWindowSource.hasActiveWindow: invokeSuspend records the resumed value,
 * sets the top bit of label and calls hasActiveWindow again with this object so it resumes from
 * its saved state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper3 extends ContinuationImpl {

  public Object result;

  public ActiveWindowSource windowSource;

  public int label;

  public final ActiveWindowSource source;

  @Override
  public final Object invokeSuspend(Object o) {
    result = o;
    label |= Integer.MIN_VALUE;
    return source.hasActiveWindow(this);
  }

  public ContinuationWrapper3(ActiveWindowSource activeWindowSource,
                                     Continuation continuation) {
    super(continuation);
    source = activeWindowSource;
  }
}
