/*
 * Wraps a continuation with a coroutine dispatcher, so a resume is handed to the dispatcher,
 * queued on the thread's active unconfined event loop, or run directly on the current thread. The
 * pending result passes through the state field: resumeWith stores it before handing off, and
 * takeState returns it once and resets it to UNDEFINED. Thread-context elements captured at
 * construction are installed around each direct resume.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class DispatchedCancellableContinuation extends DispatchedTask implements StackFrame, Continuation {
   public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(DispatchedCancellableContinuation.class, Object.class, "_reusableCancellableContinuation");
   private volatile Object _reusableCancellableContinuation;
   public final CoroutineDispatcher dispatcher;
   public final Continuation continuation;
   public Object state;
   /**
    * Computed once from the wrapped continuation's context and reused on every direct resume.
    */
   public final Object countOrNull;

   public DispatchedCancellableContinuation(CoroutineDispatcher dispatcher, Continuation continuation) {
      super(-1);
      this.dispatcher = dispatcher;
      this.continuation = continuation;
      this.state = TextReaders.UNDEFINED;
      this.countOrNull = ThreadContextUtils.threadContextElements(this.getContext());
   }

   @Override
   public final Object takeState() {
      // Reading the state also clears it, so a second take yields UNDEFINED and not the same
      // result again.
      Object state = this.state;
      this.state = TextReaders.UNDEFINED;
      return state;
   }

   @Override
   public final void cancelWithException(Object state, CancellationException cause) {
      // Only a CancelHandlerWrapper state carries a handler to notify; any other state is ignored
      // here.
      if (state instanceof CancelHandlerWrapper) {
         ((CancelHandlerWrapper)state).handler.invoke(cause);
      }
   }

   @Override
   public final void resumeWith(Object result) {
      Continuation continuation = this.continuation;
      CoroutineContext context = continuation.getContext();
      Throwable exception = Results.exceptionOrNull(result);
      // Failures are wrapped in CaughtException for the queued paths, while the direct path below
      // passes the raw result.
      Object newState = exception == null ? result : new CaughtException(exception, false);
      CoroutineDispatcher dispatcher = this.dispatcher;
      if (dispatcher.isDispatchNeeded(context)) {
         this.state = newState;
         this.resumeMode = 0;
         dispatcher.dispatch(context, this);
      } else {
         EventLoop eventLoop = ThreadLocalEventLoop.getEventLoop();
         // An unconfined loop already running on this thread gets the resume queued on it, rather
         // than run inside the current call.
         if (eventLoop.isUnconfinedLoopActive()) {
            this.state = newState;
            this.resumeMode = 0;
            eventLoop.dispatchUnconfined(this);
         } else {
            // The use count is raised while the queued unconfined events are drained below, and
            // the finally block lowers it again even if resuming throws.
            eventLoop.incrementUseCount(true);

            try {
               CoroutineContext frameContext = this.getContext();
               Object oldValue = ThreadContextUtils.updateThreadContext(frameContext, this.countOrNull);

               try {
                  continuation.resumeWith(result);
                  Unit unit = Unit.INSTANCE;
               } finally {
                  // Restoring in finally keeps a throwing continuation from leaving these elements
                  // installed on the thread.
                  ThreadContextUtils.restoreThreadContext(frameContext, oldValue);
               }

               // Drain the unconfined events queued while resuming.
               while(eventLoop.processUnconfinedEvent()) {
               }
            } catch (Throwable e) {
               this.handleException(e, null);
            } finally {
               eventLoop.decrementUseCount(true);
            }
         }
      }
   }

   @Override
   public final StackFrame getCallerFrame() {
      Continuation caller = this.continuation;
      if (!(caller instanceof StackFrame)) {
         caller = null;
      }

      return (StackFrame)caller;
   }

   @Override
   public final CoroutineContext getContext() {
      return this.continuation.getContext();
   }

   @Override
   public final Continuation getDelegate() {
      return this;
   }

   @Override
   public final String toString() {
      return "DispatchedContinuation[" + this.dispatcher + ", " + BidiWrapper.toDebugString(this.continuation) + ']';
   }
}
