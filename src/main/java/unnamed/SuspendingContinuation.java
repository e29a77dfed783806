package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended SuspendingCallback.emit call; only the resume point and result
 * need saving.
 */
public final class SuspendingContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final SuspendingCallback this$0;

   public SuspendingContinuation(SuspendingCallback outer, Continuation completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the continuation as resumed before re-entering the suspend function
      this.label |= Integer.MIN_VALUE;
      return this.this$0.emit(null, this);
   }
}
