package unnamed

/** The stories screen's views (its binding, FullStoriesInflater's). */
val StoriesFragment.pages: StoriesBinding
    get() = binding as StoriesBinding

/** The stories screen's binding inflater, as the screen gives it. */
typealias UniversalWidgetBinder = Function3<android.view.LayoutInflater, android.view.ViewGroup?, Boolean, Any?>
typealias StoriesWidgetBinder = FullStoriesInflater

/** The story the screen names when it is asked which it shows: the first story. */
object StoryDefaults {
    const val DEFAULT_STORY_ID = "images.stories.0"
}
