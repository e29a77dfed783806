/*
 * A one-argument callback that takes a Throwable and runs one of three cleanup actions, chosen by
 * switchId. What owner must be depends on that id. invoke casts its argument for every id,
 * delegates to onCancel and returns Unit.
 */
package unnamed;
import kotlinx.coroutines.CancellableContinuation;

import java.io.Closeable;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancelHandler extends Lambda implements Function1 {
  public final int switchId;
  public final Object owner;

  @Override
  public final Object invoke(Object p1) {
    switch (switchId) {
      case 0:
        onCancel((Throwable) p1);
        return Unit.INSTANCE ;
      case 1:
        onCancel((Throwable) p1);
        return Unit.INSTANCE ;
      default:
        onCancel((Throwable) p1);
        return Unit.INSTANCE ;
    }
  }

  public final void onCancel(Throwable throwable) {
    switch (switchId) {
      case 0: {
      // Id 0 reads the value in the Scope's ref and closes it if it is an AbstractSafeCastKey or a
      // Closeable. Any exception thrown by close is swallowed.
      CoroutineContextElement receiver = (CoroutineContextElement) ((Scope) owner).ref.getValue();
      try {
        if (receiver instanceof AbstractSafeCastKey) {
          ((AbstractSafeCastKey) receiver).close();
        } else if (receiver instanceof Closeable) {
          ((Closeable) receiver).close();
        }
      } catch (Throwable ignore) {
      }
      break;
      }
      // Id 1 ignores the throwable and disposes owner.
      case 1:
      ((Disposable) owner).dispose();
      break;
      // Any other id treats owner as a continuation and cancels it only when a cause is given. The
      // new CancellationException carries only the cause's message, and a null cause does nothing.
      default:
      if (throwable != null) {
        ((CancellableContinuation) owner).cancel(new CancellationException(throwable.getMessage()));
      }
    }
  }

  /**
   * switchId fixes the action for the handler's whole lifetime; super(1) declares an arity of one.
   */
  public CancelHandler(Object owner, int switchId) { super(1);  this.switchId = switchId; this.owner = owner; }
}
