/*
 * Keeps the Context given at construction and exposes it as context.
 */
package unnamed

import android.content.Context

class ApplicationContextHolder(base: Context) {

    val context = base

}
