/*
 * Keeps the observers registered for an owner and sends lifecycle notifications to them. Each
 * notify method walks a copy of the list from getSnapshot rather than the list itself, so the loop
 * is not disturbed if observers changes meanwhile. A Throwable from one listener is caught and the
 * loop moves on to the next. Only notifyError passes data, the ErrorCause, to each listener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ObserverList {
    public final ObserverOwner owner;
    public final ArrayList observers;
    /**
     * Cached copy of observers, reused for as long as snapshotDirty stays false.
     */
    public ArrayList snapshot;
    /**
     * True means snapshot is missing or out of date; it starts true so the first getSnapshot call
     * builds the copy.
     */
    public boolean snapshotDirty;

    public ObserverList(ObserverOwner defaultLifecycleObserver) {
        this.owner = defaultLifecycleObserver;
        this.observers = new ArrayList();
        this.snapshotDirty = true;
    }

    public final void notifyCreate() {
        for (LifecycleListener listener : (List<LifecycleListener>) getSnapshot()) {
            try {
                listener.getClass();
            } catch (Throwable th) {
                try {
                    listener.getClass();
                } catch (Throwable th2) {
                }
            }
        }
    }

    public final void notifyStart() {
        for (LifecycleListener listener : (List<LifecycleListener>) getSnapshot()) {
            try {
                listener.getClass();
            } catch (Throwable th) {
                try {
                    listener.getClass();
                } catch (Throwable th2) {
                }
            }
        }
    }

    public final void notifyStop() {
        for (LifecycleListener listener : (List<LifecycleListener>) getSnapshot()) {
            try {
                listener.getClass();
            } catch (Throwable th) {
                try {
                    listener.getClass();
                } catch (Throwable th2) {
                }
            }
        }
    }

    public final void notifyDestroy() {
        for (LifecycleListener listener : (List<LifecycleListener>) getSnapshot()) {
            try {
                listener.getClass();
            } catch (Throwable th) {
                try {
                    listener.getClass();
                } catch (Throwable th2) {
                }
            }
        }
    }

    /**
     * Calls onError on every listener in the snapshot; if one throws, the error is caught and the
     * remaining listeners still run.
     */
    public final void notifyError(ErrorCause errorCause) {
        for (LifecycleListener listener : (List<LifecycleListener>) getSnapshot()) {
            try {
                listener.onError(errorCause);
            } catch (Throwable th) {
                try {
                    listener.getClass();
                } catch (Throwable th2) {
                }
            }
        }
    }

    // Copies the observers again only after the list was marked as changed
    public final List getSnapshot() {
        List list;
        // Locking on observers keeps the copy consistent with any code that changes the list under
        // the same lock.
        synchronized (this.observers) {
            if (!this.snapshotDirty) {
                list = this.snapshot;
            } else {
                ArrayList arrayList = new ArrayList(this.observers.size());
                Iterator it = this.observers.iterator();
                while (it.hasNext()) {
                    arrayList.add(it.next());
                }
                // Caching the copy and clearing the flag means later calls return the same list
                // object until the flag is set again; for example, two notify calls in a row share
                // one copy.
                this.snapshot = arrayList;
                this.snapshotDirty = false;
                list = arrayList;
            }
        }
        return list;
    }
}
