package unnamed

import android.app.Activity
import android.content.Intent

object BidiWrapper {

    /** The mark a closed LinkedListNode holds as its next link (a closed list takes no more nodes). */
    @JvmField
    val CLOSED: Any = Any()

    /**
     * Closes the left-to-right embedding (U+202A) that callers put before an amount or a price, so
     * the number keeps its order inside right-to-left text.
     */
    fun wrap(text: String): String = text + '\u202C'

    /** The text without the embedding marks wrap and its callers add. */
    fun unwrap(text: String): String = text.filterNot { it == '\u202A' || it == '\u202C' }

    /**
     * Hands an intent that reached the deep-link trampoline (a link, a notification) to the app's
     * launcher activity: same action, data and extras. The main activity reads them when it starts,
     * or in onNewIntent when it is already running.
     */
    fun handleIntent(activity: Activity, intent: Intent) {
        val main = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        main.action = intent.action ?: Intent.ACTION_MAIN
        main.data = intent.data
        intent.extras?.let { main.putExtras(it) }
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(main)
    }
}
