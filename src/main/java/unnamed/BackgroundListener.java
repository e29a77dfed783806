/*
 * Relays background/foreground changes from the Play services BackgroundDetector to the
 * AppContextProvider instances. For each instance whose sharedState flag is set, every callback in
 * its stateListeners list is visited. On a return to the foreground, the handler held by that
 * callback's provider gets onForeground. Going to the background does nothing.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundListener implements BackgroundDetector.BackgroundStateChangeListener {
    public static final AtomicReference pendingState = new AtomicReference<>();

    @Override // com.google.android.gms.common.api.internal.BackgroundDetector.BackgroundStateChangeListener
    public final void onBackgroundStateChanged(boolean background) {
        synchronized (AppContextProvider.REFERENCE_QUEUE) {
            // The whole pass holds the REFERENCE_QUEUE monitor and walks a snapshot list of the
            // map's values, not the map itself.
            ArrayList arrayList = new ArrayList(AppContextProvider.INSTANCES.values());
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                AppContextProvider appContextProvider = (AppContextProvider) arrayList.get(i);
                if (appContextProvider.sharedState.get()) {
                    for (BackgroundStateCallback callback : (CopyOnWriteArrayList<BackgroundStateCallback>) appContextProvider.stateListeners) {
                        AppContextProvider target = callback.provider;
                        // Only a return to the foreground triggers work
                        if (!background) {
                            ((ForegroundHandler) target.foregroundHandler.get()).onForeground();
                        }
                    }
                }
            }
        }
    }
}
