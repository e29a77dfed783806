/*
 * Pairs a CachedBitmap's bitmap and cache flag with a sample size.
 */
package unnamed

import android.graphics.Bitmap

internal class BitmapResult(
    override val bitmap: Bitmap,
    override val isCached: Boolean,
    val sampleSize: Int
) : CachedBitmap
