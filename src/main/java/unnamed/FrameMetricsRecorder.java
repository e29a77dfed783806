/*
 * Collects frame timings from activity windows into per-metric histograms keyed by whole
 * milliseconds. add lazily starts one static background HandlerThread shared by all instances and
 * allocates a SparseIntArray for each metric index whose bit is set in metricsMask. It then
 * registers the listener on the window with that thread's handler and keeps only a weak reference
 * to the activity. remove unregisters the listener and returns the live arrays, while takeMetrics
 * hands the arrays off and starts over with empty slots.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseIntArray;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class FrameMetricsRecorder extends FrameMetricsTracker {
    public static Handler handler;
    public static HandlerThread handlerThread;
    public final ArrayList activities;
    public SparseIntArray[] frameCounts;
    public final FrameMetricsListener listener;
    public final int metricsMask;

    public FrameMetricsRecorder() {
        super(2);
        this.frameCounts = new SparseIntArray[9];
        this.activities = new ArrayList();
        this.listener = new FrameMetricsListener(this);
        this.metricsMask = 1;
    }

    // Rounds the nanosecond duration to whole milliseconds and counts it in that bucket.
    public static void incrementBucket(SparseIntArray sparseArray, long j) {
        if (sparseArray != null) {
            // Adding 500000 rounds half up: 16,600,000 ns gives 17 and 16,400,000 ns gives 16; a
            // negative duration is computed but never counted.
            int i = (int) ((500000 + j) / 1000000);
            if (j >= 0) {
                sparseArray.put(i, sparseArray.get(i) + 1);
            }
        }
    }

    @Override
    public final void add(Activity activity) {
        if (handlerThread == null) {
            HandlerThread handlerThread2 = new HandlerThread("FrameMetricsAggregator");
            handlerThread = handlerThread2;
            handlerThread2.start();
            handler = new Handler(handlerThread.getLooper());
        }
        for (int i = 0; i <= 8; i++) {
            SparseIntArray[] sparseIntArrayArr = this.frameCounts;
            // With metricsMask 1 only slot 0 gets an array; slots already filled are kept, so
            // counts survive repeated add calls.
            if (sparseIntArrayArr[i] == null && (this.metricsMask & (1 << i)) != 0) {
                sparseIntArrayArr[i] = new SparseIntArray();
            }
        }
        activity.getWindow().addOnFrameMetricsAvailableListener(this.listener, handler);
        this.activities.add(new WeakReference(activity));
    }

    @Override
    public final SparseIntArray[] remove(Activity activity) {
        ArrayList arrayList = this.activities;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Reference reference = (WeakReference) it.next();
            // Matching is by identity, so a reference whose activity was already collected returns
            // null and is not removed by this loop.
            if (reference.get() == activity) {
                // Removing through the list during iteration is only valid because the loop breaks
                // right after; calling next again would make the iterator throw.
                arrayList.remove(reference);
                break;
            }
        }
        activity.getWindow().removeOnFrameMetricsAvailableListener(this.listener);
        return this.frameCounts;
    }

    @Override
    public final SparseIntArray[] takeMetrics() {
        SparseIntArray[] sparseIntArrayArr = this.frameCounts;
        // The replacement array holds nine nulls and nothing refills it until the next add;
        // incrementBucket ignores a null array.
        this.frameCounts = new SparseIntArray[9];
        return sparseIntArrayArr;
    }

    @Override
    public final SparseIntArray[] getMetrics() {
        return this.frameCounts;
    }
}
