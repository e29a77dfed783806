/*
 * Turns story UI events into analytics reports sent through reporter, and most of them are tagged
 * with the current openPoint value. A slide show event both reports and caches its story, slides
 * and position. Later close and done events read that cache, so before any slide show they report
 * empty strings and zero counts. Event types not matched below report nothing.
 */
package unnamed

import com.api.feature.analytics.reporters.ReporterApi

class StoriesReporter(
    val reporter: ReporterApi,
    val openPointProvider: OpenPointProvider
) : StoriesCallbacks {

    /**
     * These fields cache the most recent slide show, and the close and done reports read them.
     */
    var lastSlides: List<StoriesData>? = null
    var lastStory: Story? = null
    var lastPosition: Int = 0

    /**
     * Always returns Unit, so the nullable return type is never null here.
     */
    override fun onEvent(event: StoriesEvent): Unit? {
        when (event) {
            is OpenStoriesEvent -> {
                reporter.report(
                    AnalyticsEvent.OPEN_STORIES,
                    StoriesOpenParams(
                        openPoint = openPointProvider.value,
                        firstStoryId = event.features.firstItemId(),
                        storiesCount = event.features.countStories()
                    )
                )
            }

            is SlideShowEvent -> {
                reporter.report(
                    AnalyticsEvent.SLIDE_SHOW,
                    SlideParams(
                        openPoint = openPointProvider.value,
                        firstStoryId = event.slides.firstItemId(),
                        storyType = event.story.analyticsTitle,
                        position = event.position,
                        storiesCount = event.slides.countStories()
                    )
                )
                lastStory = event.story
                lastSlides = event.slides
                lastPosition = event.position
            }

            is SlideCloseEvent -> {
                // Every field except openPoint comes from the cache rather than from the event.
                reporter.report(
                    AnalyticsEvent.SLIDE_CLOSE,
                    SlideParams(
                        openPoint = openPointProvider.value,
                        firstStoryId = lastSlides?.firstItemId().orEmpty(),
                        storyType = lastStory?.analyticsTitle.orEmpty(),
                        position = lastPosition,
                        storiesCount = lastSlides?.countStories() ?: 0
                    )
                )
            }

            is StoryHolder -> {
                // The story type comes from the event, but the count comes from the cached slides.
                reporter.report(
                    AnalyticsEvent.STORIES_DONE,
                    DoneParams(
                        storyType = event.story.analyticsTitle,
                        storiesCount = lastSlides?.countStories() ?: 0
                    )
                )
            }

            is StoryBlockKey -> {
                // Here openPoint is the event's storyName, not the provider's value.
                reporter.report(
                    AnalyticsEvent.MAKE_DEPOSIT_BUTTON_CLICK,
                    ButtonClickParams(
                        openPoint = event.storyName,
                        buttonName = event.blockName
                    )
                )
            }
        }
        return Unit
    }

    companion object {
        private fun List<StoriesData>.firstItemId(): String {
            // An empty list yields an empty string.
            return this.firstOrNull()?.itemId.orEmpty()
        }

        private fun List<StoriesData>.countStories(): Int {
            // Sums the items across all entries, so lists holding 3 and 2 items give 5.
            return this.fold(0) { acc, story -> acc + story.items.size }
        }
    }

}
