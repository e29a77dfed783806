/*
 * Holds counters, lists and a StepResult2 for a suspended BidiWrapper.runMultiStep call. On
 * resumption it records the result, sets the resumed bit in label and re-enters runMultiStep with
 * null arguments, passing itself as the continuation.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MultiStepSuspendState extends ContinuationImpl {
   public TriFunction owner;
   public Object savedState;
   public int count;
   public int index;
   public Object savedValue;
   public ArrayList items;
   public ArrayList list;
   public int label;
   public StepResult2 result;

   public MultiStepSuspendState(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.savedValue = $result;
      this.label |= Integer.MIN_VALUE;
      return BidiWrapper.runMultiStep(null, null, this);
   }
}
