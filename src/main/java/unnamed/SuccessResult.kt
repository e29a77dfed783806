package unnamed

import android.graphics.drawable.Drawable

/** The result of a successful image request. */
data class SuccessResult(

    /** The image data. */
    override val drawable: Drawable,

    /** The request that created this result. */
    override val request: CoroutineContextHolder2,

    /** Metadata associated with this result. */
    val metadata: ImageResultMetadata

) : ImageResult()
