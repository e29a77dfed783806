package unnamed;

import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * One-off layout listener: once the check on the current activity fails, it unregisters itself,
 * drops the pending entries stored under its tag and then notifies the callback.
 */
public final class LayoutCleanupListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final ActivityHolder holder;

  public final LayoutCallback callback;
  public final String tag;

  public LayoutCleanupListener(final ActivityHolder holder, final LayoutCallback callback, final String tag) {
    this.holder = holder;
    this.callback = callback;
    this.tag = tag;
  }

  @Override
  public final void onGlobalLayout() {
    // Returning here leaves the listener registered, so the check repeats on the next global
    // layout.
    final var active = new WeakReference<>(com.onesignal.hLUgL0it0vwG4LXqz.TBw7jaGUlULyVhBj6bqo());
    if (ViewUtils.isReferenceCleared(active)) return;
    // The holder must be the concrete com.onesignal type or this cast throws. A null activity
    // skips unregistering, but the tag entries are still dropped and the callback still runs.
    final var activity = ((com.onesignal.BfFwtwZHT3luCnJBF85iVAqvAtoin) holder).LsU0oTJ9nJ3gNEUEfNFUqTwknGI;
    if (activity != null) {
      activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(
          this);
    }
    /* Drop everything registered under this tag */
    com.onesignal.BfFwtwZHT3luCnJBF85iVAqvAtoin.ld4eTwWuZGQkWyEqMjj19z.remove(this.tag);
    com.onesignal.BfFwtwZHT3luCnJBF85iVAqvAtoin.Iu5vW6B6JonEa7HWl3aUwr.remove(this.tag);
    /* Notify only after the listener has been removed */
    ((com.onesignal.w72dxltaF2wnwlrUg8U7fqYk) this.callback).SNBFnk2j6q9p2i();
  }
}
