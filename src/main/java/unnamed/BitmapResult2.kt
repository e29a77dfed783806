package unnamed

import android.graphics.Bitmap

/**
 * Holds a bitmap with its alpha flag for CachedBitmap callers.
 */
class BitmapResult2(override val bitmap: Bitmap, private val hasAlpha: Boolean) : CachedBitmap {

    override fun getHasAlpha(): Boolean {
        return hasAlpha
    }
}
