package unnamed

import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow

/**
 * The stories the user has seen, kept in the preferences (StoryImageLoader's shownStoriesUseCase,
 * ServiceFactory3 builds it over the preferences repository): their ids as a stored set.
 */
class StrategyPreferencesHolder(private val preferencesRepository: PreferencesRepository) : StoriesUseCase {

    private val riskLevelState = stringSetPreferencesKey("shown_stories")
    /**
     * The read runs from when the holder is built: the stored ids, none while nothing is stored;
     * kept as strategyAvailability.
     */
    val strategyAvailability = preferencesRepository.write(
        riskLevelState,
        emptySet(),
    )

    /** The seen stories' ids. */
    @Suppress("UNCHECKED_CAST")
    val shownStoryIds: Flow<Set<String>> get() = strategyAvailability as Flow<Set<String>>

    /** Adds [storyId] to the seen stories (the first to an empty set: none is stored at first). */
    @Suppress("UNCHECKED_CAST")
    override suspend fun markShown(storyId: String) {
        preferencesRepository.update(riskLevelState as PreferenceKey<Set<String>?>) { shown -> shown.orEmpty() + storyId }
    }
}
