/*
 * Tells Coil to size images to the whole display in pixels, reading the context's display metrics
 * on every call.
 */
package unnamed

import android.content.Context
import coil.size.PixelSize
import coil.size.Size
import coil.size.SizeResolver

data class DisplaySizeResolver(private val context: Context) : SizeResolver {

    override suspend fun size(): Size {
        val metrics = context.resources.displayMetrics
        return PixelSize(metrics.widthPixels, metrics.heightPixels)
    }
}
