/*
 * Decode result holding the decoded drawable, whether it was sampled, and its data source.
 */
package unnamed

import android.graphics.drawable.Drawable

data class DrawableResult(
    val drawable: Drawable,
    val isSampled: Boolean,
    val dataSource: DataSource2
) : DecodeResult()
