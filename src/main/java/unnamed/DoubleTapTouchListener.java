/*
 * Touch listener that, on each ACTION_UP, updates the tap state of its DoubleTapDetector and calls
 * onTap. It always returns false, so the event is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class DoubleTapTouchListener
        implements View.OnTouchListener {
    public final DoubleTapDetector host;

    public DoubleTapTouchListener(DoubleTapDetector host) {
        this.host = host;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        DoubleTapDetector host = this.host;
        // Throws NullPointerException here if no host was supplied.
        host.getClass();

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // With taps 200 ms apart, tapPending stays true when onTap runs. At 400 ms apart, or
            // at a negative gap, it is cleared first.
            long msec = System.currentTimeMillis() - host.lastTapTime;
            // More than 300 ms since the previous tap: no tap is pending any more
            if (!(msec >= 0L && msec <= 300L)) {
                host.tapPending = false;
            }

            host.onTap();
            host.tapPending = true;
            host.lastTapTime = System.currentTimeMillis();
        }

        return false;
    }
}
