/*
 * Implements BitmapCallback with empty store and release handlers, and declines to cache any
 * bitmap.
 */
package unnamed

import android.graphics.Bitmap

/**
 * Singleton object NoOpBitmapCallback.
 */
object NoOpBitmapCallback : BitmapCallback {
    override fun onStore(bitmap: Bitmap, step: Boolean) {
    }

    override fun onRelease(bitmap: Bitmap) {
    }

    override fun shouldCache(bitmap: Bitmap): Boolean {
        return false
    }
}
