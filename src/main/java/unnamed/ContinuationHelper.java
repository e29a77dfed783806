/*
 * Continuation for CurrencySignStateHolder.loadCurrencySign: invokeSuspend stores the resumed
 * value, sets the top bit of label and calls loadCurrencySign again with this object so it can
 * continue from its saved state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationHelper extends ContinuationImpl {
  public Object result;
  public int label;
  public final CurrencySignStateHolder stateHolder;
  public CurrencySignStateHolder holder;

  public ContinuationHelper(CurrencySignStateHolder stateHolder,
                                         Continuation continuation) {
    super(continuation);
    this.stateHolder = stateHolder;
  }

  @Override
  public final Object invokeSuspend(Object o) {
    result = o;
    label |= Integer.MIN_VALUE;
    return stateHolder.loadCurrencySign(this);
  }
}
