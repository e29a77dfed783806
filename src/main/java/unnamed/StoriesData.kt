package unnamed

/** One group of stories: its analytics [title] and the [stories] shown one after another. */
data class StoriesData(
    val title: String,
    val stories: List<Any?>,
)
