package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The seen stories (kind 19: StoryImageLoader.shownStories): of the stored seen ids [source],
 * those of stories [repository] still shows.
 */
@Suppress("FunctionName")
fun MappedFlow(kind: Int, source: Flow<Set<String>>, repository: StoriesRepository): Flow<Set<String>> {
    require(kind == 19) { "No seen-stories mapping of kind $kind" }
    return source.map { shown -> shown.intersect(repository.getStoryIds().toSet()) }
}
