package unnamed

import com.bumptech.glide.Priority

/**
 * A source of images (chart and story pictures) that the app preloads at startup
 * (StartupCoordinator.preloadImages hands each to Logger.preload).
 */
interface ChartSource {
    /** The image loader's priority for this source's images. */
    val priority: LoadPriority

    /** The images to preload. */
    fun loadImageUrls(): ImagePreloadRequest
}

/** The URLs of the images a [ChartSource] preloads. */
class ImagePreloadRequest(val urls: Collection<String>)

/** The image loader's (Glide's) request priority, under the names the app's files give it. */
typealias LoadPriority = Priority
typealias DataPriority = Priority
