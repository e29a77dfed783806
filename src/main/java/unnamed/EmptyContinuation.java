/*
 * A continuation that discards whatever result it is resumed with and reports an empty coroutine
 * context; the shared INSTANCE serves wherever a no-op completion is needed.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {
   public static final EmptyContinuation INSTANCE = new EmptyContinuation();
   public static final EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;

   @Override
   public final void resumeWith(Object result) {
   }

   @Override
   public final CoroutineContext getContext() {
      return context;
   }
}
