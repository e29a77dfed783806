package unnamed

/**
 * One group of stories: its analytics [title] and the [stories] (slides) shown one after another;
 * [itemId] the story's id (the repository's), [items] its slides as the reporter counts them.
 */
data class StoriesData @JvmOverloads constructor(
    val title: String,
    val stories: List<StoryItem>,
    val itemId: String = "",
) {
    val items: List<StoryItem> get() = stories

    /** Its slides, as the image preloading (StoryImageLoader) reads them. */
    val slides: List<StoryItem> get() = stories
}

/** A story as the image preloading reads it. */
typealias StoryGroup = StoriesData
