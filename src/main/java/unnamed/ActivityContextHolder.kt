/*
 * Holds an Android Context in one read-only property so it can be passed elsewhere.
 */
package unnamed

import android.content.Context

class ActivityContextHolder(val context: Context)
