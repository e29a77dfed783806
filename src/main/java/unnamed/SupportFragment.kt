/*
 * Builds the support screen out of five placeholder containers, each filled with a child fragment
 * taken from the parts registry. When the view is created, three coroutines start. One shows the
 * main, error, offline or loading views from the section display state while the view is started.
 * One fills the need-help lists from the items store. One adds each part in turn and marks its
 * section expanded. loadPart maps a container id to its fragment, adds that fragment if absent and
 * fades the container in.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle.State.CREATED
import androidx.lifecycle.Lifecycle.State.STARTED
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn

class SupportFragment(
    val viewModelFactory: ViewModelFactory,
    val partProvider: FragmentParts,
) : ViewModelScreenFragment() {

    companion object {
        /**
         * The entry order here sets the order in which enableParts loads the parts, since mapOf
         * keeps insertion order.
         */
        private fun buildPartMap(u: SupportFragmentBinding): Map<ViewGroup, SupportPart> = mapOf(
            u.needHelpPlaceholder to SupportPart.NEED_HELP,
            u.faqPlaceholder to SupportPart.FAQ,
            u.popularQuestionsPlaceholder to SupportPart.POPULAR_QUESTIONS,
            u.issueCategoriesPlaceholder to SupportPart.ISSUE_CATEGORIES,
            u.tutorialsPlaceholder to SupportPart.TUTORIALS
        )

        /**
         * Each part is loaded before its section flag is set; a part with no entry in
         * expandedSections is skipped by the safe call.
         */
        private suspend fun enableParts(s: SupportFragment) {
            buildPartMap(s.strings).forEach { (container, part) ->
                s.loadPart(container)
                (s.viewModel as HelpCenterViewModel).expandedSections[part]?.value = true
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the superclass teardown, notifying the parts provider with SUPPORT.
        partProvider.partsProvider.dispatch(PartsType.SUPPORT)
    }

    override fun createPartsHolder(): Lazy<HelpCenterViewModel> = viewModels { viewModelFactory }

    override fun getScreenKind() = SupportFragmentBindingFactory


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.launchIn(STARTED) {
            (viewModel as HelpCenterViewModel).sectionDisplayState.collectLatest {
                strings.mainContent.isVisible = it == SectionDisplay.MAIN_CONTENT
                strings.errorState.isVisible = it == SectionDisplay.ERROR_STATE
                strings.noInternetState.isVisible = it == SectionDisplay.NO_INTERNET_CONNECTION
                strings.progressBar.isVisible = it == SectionDisplay.LOADING_INDICATOR
                strings.copyRightRow.isVisible = it == SectionDisplay.MAIN_CONTENT
            }
        }

        viewLifecycleOwner.launchIn(CREATED) {
            (viewModel as HelpCenterViewModel).helpItemsStore.stream().collectLatest { result ->
                when (result.eventIndex) {
                    // Initial loads only the need-help part; any other non-success state is
                    // ignored.
                    HelpCenterItemUiState.Initial -> loadPart(strings.needHelpPlaceholder)
                    is HelpCenterItemUiState.Success -> {
                        val content = result.eventIndex.data
                        strings.needHelpPartList.updateFromValues(content.needHelpItems)
                        strings.needHelpPartBottomList.updateFromValues(content.needHelpExtraItems)
                    }
                    else -> {}
                }
            }
        }

        // This runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed. It runs from the main queue: a part's readiness resumes it inside that
        // part's own transaction, which must end before the next part is added.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            enableParts(this@SupportFragment)
        }
    }

    suspend fun loadPart(container: ViewGroup) {
        // The cast throws ClassCastException if the provider is not a PartsFragmentRegistry.
        val fragmentsProvider = partProvider.partsProvider as PartsFragmentRegistry
        (when (container.id) {
            R.id.support_need_help_placeholder -> fragmentsProvider.supportFragment1
            R.id.support_faq_placeholder -> fragmentsProvider.supportFragment2
            R.id.support_popular_questions_placeholder -> fragmentsProvider.supportFragment3
            R.id.support_issue_categories_placeholder -> fragmentsProvider.supportFragment4
            R.id.support_tutorials_placeholder -> fragmentsProvider.supportFragment5
            else -> null
        })?.let { fragment ->
            partProvider.fragmentPartManager.addFragmentIfAbsent(
                fragment, container.id, childFragmentManager
            )
        }
        // Every placeholder fades in from transparent once its fragment is added.
        container.alpha = 0f
        container.fadeInImmediately()
    }

}
