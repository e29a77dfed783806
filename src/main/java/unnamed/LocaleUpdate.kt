package unnamed

import android.content.res.Configuration
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * Puts the app's [locale] into effect for [activity] (on the main thread, MainActivity's creation
 * work): the JVM default and the activity's resources follow it, so strings read from now on are
 * in the app's language also where the platform does not apply per-app languages itself.
 */
class LocaleUpdate(private val activity: MainActivity, private val locale: Locale) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Locale.setDefault(locale)
        val resources = activity.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
