/*
 * Forwards a pointer-capture change straight to the given window callback, with no extra handling.
 */
package unnamed;

import android.view.Window;

public abstract class PointerCaptureHelper {
    public static void dispatchPointerCaptureChanged(Window.Callback callback, boolean gotCapture) {
        callback.onPointerCaptureChanged(gotCapture);
    }
}
