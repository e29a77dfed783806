package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

public final class EmptyContinuation implements Continuation {
   public static final EmptyContinuation INSTANCE = new EmptyContinuation();
   public static final CoroutineDispatchers4 context = CoroutineDispatchers4.INSTANCE;

   @Override
   public final void resumeWith(Object result) {
   }

   @Override
   public final CoroutineContext getContext() {
      return context;
   }
}
