package unnamed

import android.webkit.MimeTypeMap
import android.widget.ImageView
import coil.target.ImageViewTarget
import java.util.ArrayList

/**
 * Double-checked lookup: the tag is read again under the view's lock, so two threads never attach
 * two managers to one view.
 */
internal val ImageView.requestManager: RequestManager
    get() {
        // Fast path: get the attached request manager.
        (getTag(CoilIds.coil_request_manager) as? RequestManager)?.let { return it }

        // Slow path: synchronize on the view and set the request manager.
        synchronized(this) {
            (getTag(CoilIds.coil_request_manager) as? RequestManager)?.let { return it }

            val requestManager = RequestManager()
            // Registers the manager as an attach-state listener before publishing it in the tag.
            addOnAttachStateChangeListener(requestManager)
            setTag(CoilIds.coil_request_manager, requestManager)
            return requestManager
        }
    }

/**
 * Maps the four fitting scale types to FIT. Every other scale type, including CENTER_CROP and
 * MATRIX, falls back to FILL.
 */
internal inline val ImageView.scale: Scale
    get() {
        val scaleType = scaleType
        return when {
            scaleType == ImageView.ScaleType.FIT_START -> Scale.FIT
            scaleType == ImageView.ScaleType.FIT_CENTER -> Scale.FIT
            scaleType == ImageView.ScaleType.FIT_END -> Scale.FIT
            scaleType == ImageView.ScaleType.CENTER_INSIDE -> Scale.FIT
            else -> Scale.FILL
        }
    }

internal fun ImageRequest.metadata() {
    val target = target
    if (target is ViewBackedTarget<*>) {
        (target as? ImageViewTarget)?.view?.requestManager // attaches a request manager to the view if it has none yet
    }
}

/**
 * Strips the fragment and query from the URL and looks up the MIME type by the extension of its last path segment.
 */
internal inline fun MimeTypeMap.getMimeTypeFromUrl(url: String?): String? {
    // Returns null for a null or blank URL.
    if (url.isNullOrBlank()) return null

    return url.substringBefore('#')
        .substringBefore('?')
        .substringAfterLast('/')
        .substringAfterLast('.', "")
        .let(::getMimeTypeFromExtension)
}

internal val EMPTY_STRINGS = Values(ArrayList<String>(20).toTypedArray())
