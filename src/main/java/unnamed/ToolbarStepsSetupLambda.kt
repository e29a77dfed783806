package unnamed

import com.api.resources.CenteredToolbar

/**
 * Waits until the fragment is ready, then sets up the toolbar and
 * attaches the step parts to their containers one after another.
 */
suspend fun PartsHostFragment.`setupToolbarSteps`() {
    // The binding is read only after this suspends until content is ready, so the view lookups
    // below see an inflated layout.
    awaitContentReady(this)
    val root: FragmentPartsHostBinding = requireNotNullBinding()
    val toolbar: CenteredToolbar = root.fragmentChangeLanguageToolbar
    toolbar.setupWithActivity(requireActivity())
    val topStepsContainer = root.topStepsContainer
    // Parts attach top to bottom in this order: top steps, big stories, description, then action
    // button.
    attachPart(topStepsContainer)
    val bigStoriesContainer = root.bigStoriesContainer
    attachPart(bigStoriesContainer)
    val stepDescriptionContainer = root.stepDescriptionContainer
    attachPart(stepDescriptionContainer)
    val actionButtonContainer = root.actionButtonContainer
    attachPart(actionButtonContainer)
}
