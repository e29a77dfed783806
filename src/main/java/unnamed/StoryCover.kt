package unnamed

/**
 * A story's cover in the activation stories' row (ActivationStoriesAdapter): its picture, its
 * title (a string resource, formatted with the string resources [titleArgs] names) and whether its
 * story has been seen.
 */
data class StoryCover @JvmOverloads constructor(
    val imageUrl: String,
    val titleRes: Int,
    val isViewed: Boolean,
    val titleArgs: List<Int>? = null,
) {
    /** The cover's picture, under the name the image preloading (StoryImageLoader) reads. */
    val coverUrl: String get() = imageUrl
}

/** A cover the covers provider lists: its picture's name [key] and its title [id] (a string resource). */
data class ToggleSource(
    @JvmField val key: String,
    @JvmField val id: Int,
)
