package unnamed

/**
 * Holds a single StoryItem (the stories watched to the end, as StoriesReporter reports them).
 */
class StoryHolder(val story: StoryItem) : StoriesEvent()
