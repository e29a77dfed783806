/*
 * Holds immutable default request settings: dispatcher, transition, precision, bitmap config,
 * placeholder, error and fallback drawables, and memory, disk and network cache policies, with a
 * shared DEFAULT instance.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build

data class CachePolicy(
    val dispatcher: CoroutineContextElement = cRYHcYmIROFKH.qWAqGE7sU471bnrXFCCar4jD3G2k,
    val transition: TransitionFactory = NoOpTransition,
    val precision: Precision = Precision.AUTOMATIC,
    val bitmapConfig: Bitmap.Config = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888,
    val allowHardware: Boolean = true,
    val allowRgb565: Boolean = false,
    val placeholder: Drawable? = null,
    val error: Drawable? = null,
    val fallback: Drawable? = null,
    val memoryCachePolicy: CachePolicy2 = CachePolicy2.ENABLED,
    val diskCachePolicy: CachePolicy2 = CachePolicy2.ENABLED,
    val networkCachePolicy: CachePolicy2 = CachePolicy2.ENABLED,
) {
    /**
     * Replaces the generated data class toString with a fixed field listing, while equals,
     * hashCode and copy stay generated.
     */
    override fun toString() =
        "DefaultRequestOptions(dispatcher=$dispatcher, transition=$transition, precision=$precision, " +
            "bitmapConfig=$bitmapConfig, allowHardware=$allowHardware, allowRgb565=$allowRgb565, " +
            "placeholder=$placeholder, error=$error, fallback=$fallback, memoryCachePolicy=$memoryCachePolicy, " +
            "diskCachePolicy=$diskCachePolicy, networkCachePolicy=$networkCachePolicy)"

    companion object {
        /**
         * Built with every constructor default, so callers can derive variants through copy.
         */
        val DEFAULT = CachePolicy()
    }
}
