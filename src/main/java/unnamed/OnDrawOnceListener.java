/*
 * Runs an action once, on the first draw of a view. The view sits in an AtomicReference, and the
 * first onDraw empties it with getAndSet, so later draws return at once. That first call adds a
 * DrawListenerDetacher as a global layout listener on the view. It then posts the action to the
 * front of the main thread's queue.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class OnDrawOnceListener implements ViewTreeObserver.OnDrawListener {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Runnable action;
    public final AtomicReference pendingView;

    public OnDrawOnceListener(View view, FirstDrawAction offsetTracker) {
        this.pendingView = new AtomicReference(view);
        this.action = offsetTracker;
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        final View view = (View) this.pendingView.getAndSet(null);
        if (view == null) {
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new DrawListenerDetacher(this, view));
        mainHandler.postAtFrontOfQueue(action);
    }
}
