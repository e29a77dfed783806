/*
 * Satisfies SuperDispatcher by passing each KeyEvent to the wrapped delegate and returning
 * whatever it reports.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyDispatchAdapter implements SuperDispatcher {
    public final KeyDelegate delegate;

    public KeyDispatchAdapter(KeyDelegate keyDelegate) {
        this.delegate = keyDelegate;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.delegate.dispatchKeyEvent(keyEvent);
    }
}
