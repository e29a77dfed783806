/*
 * Holds a MainActivity, exposed only through its FragmentActivity type.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

internal class FragmentHolder(activity: MainActivity) {
    val fragment: FragmentActivity = activity
}
