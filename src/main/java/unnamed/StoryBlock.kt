/*
 * Pairs stories data with a mutable last-story index that starts at zero.
 */
package unnamed

data class StoryBlock(
    val storiesData: StoriesData,
    var lastStoryIndex: Int = 0
)
