package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

/**
 * What the support screens ask of the app outside them: opening a help page (a knowledge-base
 * article, the full list of questions) by its address.
 */
interface SupportCallbacks {
    fun openUrl(url: String)
}

/** Opens the support pages in the device's browser. */
class SupportCallbacksImpl(private val context: Context) : SupportCallbacks {

    override fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No browser on the device: the page cannot be shown, the screen stays as it is.
            Log.w("SupportCallbacks", "No activity to open $url", e)
        }
    }
}
