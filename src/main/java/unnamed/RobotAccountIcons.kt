/*
 * Holds the drawable resource ids for the real and demo robot account icons.
 */
package unnamed

import android.content.Context

class RobotAccountIcons(@JvmField val context: Context) {
    @JvmField
    val realIconRes: Int = DrawableResources.ic_robot_account_real

    @JvmField
    val demoIconRes: Int = DrawableResources.ic_robot_account_demo
}
