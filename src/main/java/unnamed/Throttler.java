package unnamed;

import androidx.lifecycle.MediatorLiveData;

/**
 * Forwards the first value right away and drops the following ones;
 * once the window has passed, the next value re-arms the throttle.
 */

public final class Throttler extends MediatorLiveData {
    public boolean emitting;
    public long lastEmitMillis;
    public final long windowMillis = 3000L;

    // Lets the callback reach the superclass implementation
    public static final void forwardEmitLatest(Throttler throttler, Object dataExtract) {
        throttler.superEmitLatest(dataExtract);
    }

    // Lets the callback reach the superclass implementation
    public static final void forwardEmitFirst(Throttler throttler, Object dataExtract) {
        throttler.superEmitFirst(dataExtract);
    }

    @Override
    public void setValue(Object dataExtract) {
        // First and latest values share one throttle window, so within 3000 ms either kind
        // suppresses the other.
        throttle(dataExtract, new ConsumerAdapter(this, 0));
    }

    @Override
    public void postValue(Object dataExtract) {

        throttle(dataExtract, new ConsumerAdapter(this, 1));
    }

    public void throttle(Object dataExtract, ConsumerAdapter operator) {
        // emit as soon entered
        if (!emitting) {
            // Time is taken before the operator runs, so a slow operator still counts toward the
            // window.
            lastEmitMillis = System.currentTimeMillis();
            emitting = true;
            operator.invoke(dataExtract);
        }
        // skip all after the first item for the throttle duration
        else if (System.currentTimeMillis() >= lastEmitMillis + windowMillis) {
            emitting = false;
            lastEmitMillis = System.currentTimeMillis();
        }
    }

    private void superEmitLatest(Object dataExtract) {
        super.postValue(dataExtract);
    }

    private void superEmitFirst(Object dataExtract) {
        super.setValue(dataExtract);
    }
}
