package unnamed

/**
 * The stories' ids: an activation story's is its images key, "images.stories.N" for the N-th
 * (the key the covers' seen marks and the pager's story keys use); the robot tutorial's stories
 * are "images.how-robot-works.N".
 */
class StoriesIdsProvider {
    fun storyId(index: Int): String = "images.stories.$index"

    fun tutorialStoryId(index: Int): String = "images.how-robot-works.$index"
}

/**
 * The activation stories' covers (ActivationSectionsProvider makes them rows): each story's
 * picture name, the one its first slide shows, and its title.
 */
class CoversProvider {
    @JvmField
    val coversLazy: Lazy<List<ToggleSource>> = lazy {
        listOf(
            ToggleSource("indicators", StringResources.stories_tittle_1_3_text),
            ToggleSource("investing_flags", StringResources.stories_tittle_2_1_text),
            ToggleSource("support_questions", StringResources.instant_support_label),
        )
    }
}
