package unnamed

import com.google.gson.annotations.SerializedName

/** What the stories screen reports to its host (StoriesCallbacks.onEvent; StoriesReporter sends it to analytics). */
abstract class StoriesEvent

/** The stories screen opened on [features], the stories it pages through. */
class OpenStoriesEvent(val features: List<StoriesData>) : StoriesEvent()

/** The slide [position] of [story] was shown, among the stories [slides]. */
class SlideShowEvent(val slides: List<StoriesData>, val story: Story, val position: Int) : StoriesEvent()

/** The stories screen was closed (on the slide last shown). */
object SlideCloseEvent : StoriesEvent()

/** The story a shown slide belongs to, as the reporter reads it: the slide itself (its analytics title). */
typealias Story = StoryItem

/** The analytics parameters of the stories' opening. */
class StoriesOpenParams(
    @field:SerializedName("open_point") val openPoint: String,
    @field:SerializedName("first_story_id") val firstStoryId: String,
    @field:SerializedName("stories_count") val storiesCount: Int,
)

/** The analytics parameters of a slide shown or closed. */
class SlideParams(
    @field:SerializedName("open_point") val openPoint: String,
    @field:SerializedName("first_story_id") val firstStoryId: String,
    @field:SerializedName("story_type") val storyType: String,
    @field:SerializedName("position") val position: Int,
    @field:SerializedName("stories_count") val storiesCount: Int,
)

/** The analytics parameters of the stories watched to the end. */
class DoneParams(
    @field:SerializedName("story_type") val storyType: String,
    @field:SerializedName("stories_count") val storiesCount: Int,
)

/** The analytics parameters of a button pressed in a story. */
class ButtonClickParams(
    @field:SerializedName("open_point") val openPoint: String,
    @field:SerializedName("button_name") val buttonName: String,
)
