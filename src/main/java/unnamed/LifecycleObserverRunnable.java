/*
 * Adds or removes one observer on a Lifecycle when run, choosing the action by index.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Lifecycle;

public final class LifecycleObserverRunnable implements Runnable {

    public final Lifecycle owner;
    public final LifecycleObserver observer;
    /**
     * Selects the action: 0 adds the observer and any other value removes it, so 1 and 7 behave
     * alike.
     */
    public final int index;

    public LifecycleObserverRunnable(Lifecycle owner,
            LifecycleObserver observer, int index) {
        this.index = index;
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                owner.addObserver(observer);
                break;

            default:
                owner.removeObserver(observer);
        }
    }

}
