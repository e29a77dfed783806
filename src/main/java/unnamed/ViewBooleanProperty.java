/*
 * A View property. The first constructor declares a Boolean property with fixed arguments 0 and
 * 28, and getBooleanValue reads screen-reader focusability for kind 0 and heading state for every
 * other kind.
 */
package unnamed;

import android.view.View;

public final class ViewBooleanProperty extends AccessibilityPropertyBase {
    public final int kind;

    public ViewBooleanProperty(int index, int id) {
        super(index, Boolean.class, 0, 28);
        this.kind = id;
    }

    public final Boolean getBooleanValue(View view) {
        switch (this.kind) {
            case 0:
                return ViewApi28Helper.isScreenReaderFocusable(view);
            default:
                return ViewApi28Helper.isAccessibilityHeading(view);
        }
    }

    /**
     * Declares a CharSequence property, with the caller choosing the content change type and
     * minimum SDK.
     */
    public ViewBooleanProperty(int index, int contentChangeType, int minSdk, int id) {
        super(index, CharSequence.class, contentChangeType, minSdk);
        this.kind = id;
    }
}
