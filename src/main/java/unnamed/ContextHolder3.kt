package unnamed

import android.content.Context

/**
 * Keeps the context passed at construction unchanged.
 */
class ContextHolder3(base: Context) {

    val context = base

}
