/*
 * Callbacks for a view taking part in nested scrolling, from start and acceptance through
 * pre-scroll and scroll to stop.
 */
package unnamed;

import android.view.View;

public interface NestedScrollListener {
    void onNestedPreScroll(View view, int i, int i2, int[] iArr, int i3);

    void onNestedScroll(View view, int i, int i2, int i3, int i4, int i5);

    void onNestedScrollAccepted(View view, View view2, int i, int i2);

    boolean onStartNestedScroll(View view, View view2, int i, int i2);

    void onStopNestedScroll(View view, int i);
}
