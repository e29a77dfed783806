/*
 * Forwards Android back-invoked events to a stored target, chosen by kind.
 */
package unnamed

import android.window.OnBackInvokedCallback

class BackInvokedCallbackAdapter(
    val target: Any,
    val kind: Int,
) : OnBackInvokedCallback {

    override fun onBackInvoked() {
        // Kind 0 expects a Kotlin function and any other value a Runnable, otherwise the cast
        // throws.
        when (kind) {
            0 -> {
                val f: () -> Unit = target as () -> Unit
                f()
            }
            else -> {
                val r: Runnable = target as Runnable
                r.run()
            }
        }
    }
}
