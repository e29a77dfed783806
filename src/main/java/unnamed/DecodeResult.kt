/*
 * Carries a decoded Drawable together with whether decoding sampled it.
 */
package unnamed

import android.graphics.drawable.Drawable

internal data class DecodeResult(
    val drawable: Drawable,
    val isSampled: Boolean
)
