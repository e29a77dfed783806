/*
 * Continuation frame for the owner's resume method. invokeSuspend saves the incoming result, sets
 * the top bit of state and re-enters resume with a null first argument and this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallbackContinuation extends ContinuationImpl {
   public final FlowOwner owner;
   public Object result;
   public SuspendFrame label;
   public int state;

   public SuspendCallbackContinuation(FlowOwner owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.owner.resume(null, this);
   }
}
