/*
 * Logs a bundle through an analytics object and blocks until an "_ae" event comes back through
 * onEvent or the timeout passes. logAndAwait makes a one-count latch under the lock, and onEvent
 * counts it down. Between waits the latch is null, so events are ignored.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.Objects;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class AnalyticsExceptionWaiter implements BundleEventLogger, BundleEventReceiver {
    public final Object analytics;
    public final Object timeUnit;
    public final Object lock;
    public final int timeoutMillis;
    public CountDownLatch eventLatch;
    public boolean receivedCallback;

    public AnalyticsExceptionWaiter(CacheConfig analytics, TimeUnit timeUnit) {
        this.lock = new Object();
        this.receivedCallback = false;
        this.analytics = analytics;
        // Wait limit in the unit given as timeUnit, so 500 means 500 milliseconds only when
        // TimeUnit.MILLISECONDS is passed.
        this.timeoutMillis = 500;
        this.timeUnit = timeUnit;
    }

    public AnalyticsExceptionWaiter() {
        this.lock = Side.BOTH;
        this.timeoutMillis = 250;
        this.receivedCallback = true;
        this.analytics = new LoaderState(22);
        this.timeUnit = new WaiterCallback(this);
    }

    @Override // unnamed.BundleEventReceiver
    public final void onEvent(Bundle bundle, String str) {
        CountDownLatch countDownLatch = this.eventLatch;
        if (countDownLatch == null) {
            return;
        }
        // Only the "_ae" event name releases the waiter; other names leave the latch alone.
        if ("_ae".equals(str)) {
            countDownLatch.countDown();
        }
    }

    @Override // unnamed.BundleEventLogger
    public final void logAndAwait(Bundle bundle) {
        synchronized (this.lock) {
            Objects.toString(bundle);
            Log.isLoggable("FirebaseCrashlytics", 2);
            // A new latch for each call, set before logEvent so a callback that arrives during
            // logging is still caught.
            this.eventLatch = new CountDownLatch(1);
            this.receivedCallback = false;
            ((CacheConfig) this.analytics).logEvent(bundle);
            Log.isLoggable("FirebaseCrashlytics", 2);
            try {
                // await returns false on timeout, so receivedCallback stays false.
                if (this.eventLatch.await(this.timeoutMillis, (TimeUnit) this.timeUnit)) {
                    this.receivedCallback = true;
                    Log.isLoggable("FirebaseCrashlytics", 2);
                }
            } catch (final InterruptedException ignored) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            // Cleared so that events arriving after the wait are dropped in onEvent.
            this.eventLatch = null;
        }
    }
}
