package unnamed

/**
 * One group of stories: its analytics [title] and the [stories] (slides) shown one after another;
 * [itemId] the story's id (the repository's), [items] its slides as the reporter counts them.
 */
data class StoriesData(
    val title: String,
    val stories: List<StoryItem>,
    val itemId: String = "",
) {
    val items: List<StoryItem> get() = stories
}
