/*
 * Static wrappers that forward to ListView's list scrolling calls.
 */
package unnamed;

import android.widget.ListView;

public abstract class ListViewUtils {
    public static void scrollBy(ListView listView, int amount) {
        listView.scrollListBy(amount);
    }

    /**
     * A negative direction checks upward and a positive one downward.
     */
    public static boolean canScrollBy(ListView listView, int direction) {
        return listView.canScrollList(direction);
    }
}
