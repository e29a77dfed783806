/*
 * Exposes the current process name, read from Application.getProcessName on each access.
 */
package unnamed

import android.app.Application

object ProcessNameUtils {

    val currentProcessName: String
        get() = Application.getProcessName()
}
