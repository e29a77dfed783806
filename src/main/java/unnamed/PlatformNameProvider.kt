/*
 * Supplies the platform name from string resources, looked up again on each read; release does
 * nothing.
 */
package unnamed

import android.content.Context

class PlatformNameProvider(val context: Context) : PlatformProvider {
    val platformName: String
        get() {
            return context.getString(AppStringRes.platform_name)
        }

    override fun release() = Unit
}
