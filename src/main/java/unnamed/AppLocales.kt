package unnamed

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

/** The app's own languages (AppCompat's per-app list, first the preferred; empty while the app follows the system). */
object AppLocales {
    fun get(): LocaleListCompat = AppCompatDelegate.getApplicationLocales()

    fun currentLocales(): LocaleListCompat = get()
}

/** [AppLocales] under the name the activity's locale refresh reads it by. */
typealias LocaleSettings = AppLocales
