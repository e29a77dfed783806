package unnamed

import android.app.Activity
import android.util.TypedValue

/**
 * The splash theme from Android 12 (API 31) on: the platform draws the splash screen itself, so
 * only the theme the activity continues with (postSplashScreenTheme) is applied.
 */
class Api31SplashThemeHelper(activity: Activity) : SplashThemeHelper(activity) {

    override fun applySplashTheme() {
        applyPostSplashTheme(activity.theme, TypedValue())
    }
}
