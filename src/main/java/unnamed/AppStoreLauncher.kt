package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.api.feature.analytics.reporters.ReporterApi

/**
 * Opens the app's page in the store (the update prompt's "update" action): the store app when
 * one handles market links, else the store's web page.
 */
fun LifecycleScopes.openAppStore(context: Context, packageName: String) {
    val flags = Intent.FLAG_ACTIVITY_NEW_TASK
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).addFlags(flags))
    } catch (e: ActivityNotFoundException) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")).addFlags(flags)
        )
    }
}

/** Reports [event] with [data]: the reporter invoked as a function, as the update prompt calls it. */
operator fun ReporterApi.invoke(event: AnalyticsEvent, data: Any?) = report(event, data)
