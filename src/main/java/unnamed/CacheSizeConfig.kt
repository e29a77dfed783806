/*
 * Holds image-cache settings built from a Context. The memory-cache share depends on whether the
 * device reports low RAM, the legacy share depends on the API level, and the four feature flags
 * are fixed at true.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import coil.request.DefaultRequestOptions

/**
 * CacheSizeConfig — Önbellek boyutu yapılandırması.
 */
class CacheSizeConfig(context: Context) {
    /**
     * Only the application context is stored, not the context that was passed in.
     */
    val applicationContext: Context = context.applicationContext

    val defaults: DefaultRequestOptions = DefaultRequestOptions.INSTANCE

    /** Bellek önbelleği oranı — düşük RAM'li cihazlarda 0.15, aksi halde 0.2 */
    val memoryCachePercent: Double = try {
        val activityManager = ContextCompat.getSystemService(applicationContext, ActivityManager::class.java)
            ?: throw IllegalStateException("System service of type ${ActivityManager::class.java} was not found.")
        if (activityManager.isLowRamDevice) 0.15 else 0.2
    } catch (e: Exception) {
        // Any failure, including the missing-service exception thrown above, falls back to the
        // normal-device share of 0.2.
        0.2
    }

    /** API 24 ve üzerinde 0.0, öncesinde 0.5 */
    val legacyCachePercent: Double = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) 0.0 else 0.5

    val enableMemoryCache: Boolean = true

    val enableDiskCache: Boolean = true

    val enablePreFetch: Boolean = true

    val enableCompression: Boolean = true
}
