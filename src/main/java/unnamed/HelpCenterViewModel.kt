package unnamed

import java.util.EnumMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class HelpCenterViewModel(
    private val appData: AppDataRepository,
    private val experimentsProviderApi: ExperimentsProviderApi,
    private val fetchKnowledgeBaseValuesUseCase: FetchKnowledgeBaseValuesUseCase,
    postOnboardingLocalExperiment: PostOnboardingLocalExperiment
) : BaseViewModel() {

    /**
     * Starts with popular questions and issue categories, plus tutorials unless the
     * post-onboarding experiment hides them.
     */
    private val helpItemsState = MutableStateFlow(
        buildList {
            add(HelpCenterItem.POPULAR_QUESTIONS)
            add(HelpCenterItem.ISSUE_CATEGORIES)
            if (!postOnboardingLocalExperiment.isTutorialsHidden()) add(HelpCenterItem.TUTORIALS)
        }
    )
    val helpItems = helpItemsState.asStateFlow()

    /** Which of the support screen's sections shows: the loading indicator until the help items are known, then the main content. */
    val sectionDisplayState = MutableStateFlow(SectionDisplay.LOADING_INDICATOR)

    /** The need-help lists' state (the support screen loads the need-help part while it is Initial); nothing here fills them yet. */
    val helpItemsStore = UiStateStore(HelpItemsEvent(HelpCenterItemUiState.Initial))

    init {
        // refreshHelpItems must come first, because loadOnboardingFlow never returns and anything
        // after it would never run.
        getScope().launchUnit {
            refreshHelpItems()
            sectionDisplayState.value = SectionDisplay.MAIN_CONTENT
            loadOnboardingFlow()
        }
    }

    /**
     * One expanded flag per item, all starting collapsed.
     */
    val expandedHelpItemsMap = EnumMap(
        mapOf(
            HelpCenterItem.NEED_HELP to MutableStateFlow(false),
            HelpCenterItem.FAQ to MutableStateFlow(false),
            HelpCenterItem.ISSUE_CATEGORIES to MutableStateFlow(false),
            HelpCenterItem.POPULAR_QUESTIONS to MutableStateFlow(false),
            HelpCenterItem.TUTORIALS to MutableStateFlow(false)
        )
    )

    /** The expanded flags under the support screen's name. */
    val expandedSections get() = expandedHelpItemsMap

    // Emits whether any of the help items is currently expanded
    val isAnyHelpItemExpanded =
        combine(*expandedHelpItemsMap.values.toList().toTypedArray()) { it.toList() }
            .map { expanded -> expanded.any { it } }

    /**
     * Collects for as long as the scope lives, fetching knowledge base values for each emitted
     * onboarding flow.
     */
    internal suspend fun loadOnboardingFlow(): Nothing {
        appData.onboardingFlow
            .collect { fetchKnowledgeBaseValuesUseCase(it) }
    }

    /**
     * Items change only when the knowledge experiment group is not the control group.
     */
    suspend fun refreshHelpItems() {
        if (experimentsProviderApi.fetchKnowledgeGroup() != ExperimentGroup.CONTROL_GROUP
        ) {
            helpItemsState.value = listOf(HelpCenterItem.FAQ)
            helpItemsState.value = helpItemsState.value + HelpCenterItem.TUTORIALS
        }
    }

}
