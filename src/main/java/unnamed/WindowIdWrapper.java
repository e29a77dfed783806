/*
 * Wraps the WindowId taken from a view at construction as a WindowKey. equals and hashCode
 * delegate to that WindowId, so wrappers made from views in the same window compare equal.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

public final class WindowIdWrapper implements WindowKey {
    public final WindowId windowId;

    public WindowIdWrapper(View view) {
        this.windowId = view.getWindowId();
    }

    public final boolean equals(Object object) {
        return object instanceof WindowIdWrapper && ((WindowIdWrapper) object).windowId.equals(this.windowId);
    }

    public final int hashCode() {
        return this.windowId.hashCode();
    }
}
