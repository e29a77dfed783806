package unnamed

/**
 * One slide of a story (StoryItemsFragment binds it): its title and description (a string
 * resource, formatted with the resources [titleSpannable] / [descriptionResFields] name, or else the
 * plain [titleStr] / [descriptionStr]), its picture ([imageUrl], else [imageResId]), the feature rows
 * and the action button the robot tutorial's last slide shows. [analyticsTitle] is the story type the
 * stories' analytics (StoriesReporter) report for it.
 */
data class StoryItem(
    val titleResId: Int? = null,
    val titleSpannable: List<Int>? = null,
    val descriptionRes: Int? = null,
    val descriptionResFields: List<Int>? = null,
    val imageUrl: String? = null,
    val features: List<StoryFeature>? = null,
    val hasButton: Boolean = false,
    val analyticsTitle: String = "",
    val imageResId: Int? = null,
    val titleStr: String? = null,
    val descriptionStr: String? = null,
) {
    /**
     * The slides as the stories' lists (ActivationSectionsProvider) build them: the first eight
     * values in order (a null [analyticsTitle] for none); [defaults] is the compiler's mask of the
     * values left to their defaults, which those lists pass as null or false anyway.
     */
    constructor(
        titleResId: Int?,
        titleSpannable: List<Int>?,
        descriptionRes: Int?,
        descriptionResFields: List<Int>?,
        imageUrl: String?,
        features: List<StoryFeature>?,
        hasButton: Boolean,
        analyticsTitle: String?,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) : this(titleResId, titleSpannable, descriptionRes, descriptionResFields, imageUrl, features, hasButton, analyticsTitle ?: "")
}

/** A feature row of a slide: its [icon] (a drawable) and its [title] (a string resource). */
data class StoryFeature(val icon: Int, val title: Int)
