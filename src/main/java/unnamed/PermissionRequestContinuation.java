/*
 * Saved state for a suspended PermissionRequest.request call: the resume label, two Function0
 * slots, an Object slot and the last result. On resumption invokeSuspend stores the result and
 * calls request again with null arguments, passing this object as the continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PermissionRequestContinuation extends ContinuationImpl {
   public int label;
   public Object L$0;
   public Function0 L$1;
   public Function0 L$2;
   public Object result;
   public final PermissionRequest this$0;

   public PermissionRequestContinuation(PermissionRequest outer, Continuation completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the continuation as resumed before re-entering the suspend function
      this.label |= Integer.MIN_VALUE;
      return this.this$0.request(null, null, null, this);
   }
}
