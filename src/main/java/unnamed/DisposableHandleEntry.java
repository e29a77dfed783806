/*
 * Completes a waiting CancellableContinuation from a callback that gets a nullable Throwable. A
 * non-null throwable tries to resume the parent with that exception. A null one counts down a
 * counter shared through DisposeState. The last arrival gathers every supplier's value and resumes
 * the parent with that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class DisposableHandleEntry extends BaseProperty2 {
  @Override
  public final void onCancellation(Throwable th) {
    if (th != null) {
      // A null token means the parent was not resumed by this call, so nothing is completed or
      // disposed.
      var resumeToken = parent.tryResumeWithException(th);
      if (resumeToken == null) {
      } else {
        parent.completeResume(resumeToken);
        // The _disposer field is read atomically and may still be unset, in which case there are
        // no handlers to dispose.
        var disposeHandlers = (DisposeHandlersOnCancel) DISPOSER_UPDATER.get(this);
        if (disposeHandlers == null) {
          return;
        }

        disposeHandlers.disposeAll();
      }
      return;
    }
    // Only the call that brings the shared count to zero resumes the parent. With three entries,
    // the first two decrements give 2 and 1 and return without resuming.
    if (state.countUpdater.decrementAndGet(state) == 0) {
      var status = new ArrayList<>(state.suppliers.length);
      // Values are added in the order of the suppliers array, so the list's positions match the
      // suppliers' positions.
      for (final var supplier : state.suppliers) {
        status.add(supplier.getValue());
      }
      var history = CoroutineSupport.dispatcher;
      parent.resumeWith(status);
    }
  }

  public final DisposeState state;

  public final CancellableContinuation parent;

  public Disposable handle;

  public DisposableHandleEntry(DisposeState state, CancellableContinuation parent) {
    this.state = state;
    this.parent = parent;
  }

  @Override
  public final Object invoke(Object o) {
    onCancellation((Throwable) o);
    return Unit.INSTANCE;
  }

  public static final AtomicReferenceFieldUpdater
      DISPOSER_UPDATER =
          AtomicReferenceFieldUpdater.newUpdater(
              DisposableHandleEntry.class, Object.class, "_disposer");

  private volatile Object _disposer;
}
