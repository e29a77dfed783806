/*
 * Keeps the suspension state of StateOwner.invoke: a progress label, the resumed result, and two
 * slots for a value and a state carried across suspension points. Each resumption calls invoke
 * again with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateFlowContinuation extends ContinuationImpl {
  public Object savedValue;

  public int label;

  public Object savedState;

  public Object result;

  public final StateOwner owner;

  public StateFlowContinuation(StateOwner owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sign bit marks the call as resumed
    this.label |= Integer.MIN_VALUE;
    return owner.invoke(null, this);
  }
}
