/*
 * Reads the splash screen attributes from the activity's current theme, then switches the activity
 * to the theme named by postSplashScreenTheme if the theme declares one. One TypedValue is reused,
 * so each lookup overwrites the last.
 */
package unnamed

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import androidx.core.splashscreen.R.attr as ThemeAttributes

open class SplashThemeHelper(
    val activity: Activity,
) {

    fun applyPostSplashTheme(currentTheme: Resources.Theme, typedValue: TypedValue) {
        // resolveRefs is true, so references are followed to a final resource id; false leaves the
        // theme unchanged.
        val hasThemeAttribute = currentTheme.resolveAttribute(
            ThemeAttributes.postSplashScreenTheme,
            typedValue,
            true
        )

        if (hasThemeAttribute) {
            val themeResId = typedValue.resourceId
            // A resolved value that is not a resource reference leaves resourceId at ID_NULL, so
            // setTheme is skipped.
            if (themeResId != Resources.ID_NULL) {
                activity.setTheme(themeResId)
            }
        }
    }

    open fun applySplashTheme() {
        val typedValue = TypedValue()
        val currentTheme = activity.theme

        // Resolve splash screen background color
        currentTheme.resolveAttribute(
            ThemeAttributes.windowSplashScreenBackground,
            typedValue,
            true
        )

        // Resolve animated icon
        val hasAnimatedIcon = currentTheme.resolveAttribute(
            ThemeAttributes.windowSplashScreenAnimatedIcon,
            typedValue,
            true
        )

        if (hasAnimatedIcon) {
            currentTheme.getDrawable(typedValue.resourceId)
        }

        // Resolve icon size
        currentTheme.resolveAttribute(
            ThemeAttributes.splashScreenIconSize,
            typedValue,
            true
        )

        // Apply post-splash theme
        applyPostSplashTheme(currentTheme, typedValue)
    }
}
