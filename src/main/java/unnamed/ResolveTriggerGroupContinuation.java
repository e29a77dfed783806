package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for resolveTriggerGroup that keeps the pending result and the resume label of one
 * suspended call.
 */
public final class ResolveTriggerGroupContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final TriggerTagHandler this$0;

   public ResolveTriggerGroupContinuation(TriggerTagHandler owner, Continuation continuation) {
      super(continuation);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit of label marks a resumed call for the suspend state machine.
      this.label |= Integer.MIN_VALUE;
      // Both arguments are null on resume, because the callee picks up its progress from the label
      // and result stored here.
      return TriggerTagHandler.resolveTriggerGroup(this.this$0, null, null, this);
   }
}
