package unnamed

/**
 * Holds a single StoryItem and adds nothing to BaseHolder.
 */
class StoryHolder(val story: StoryItem) : BaseHolder()
