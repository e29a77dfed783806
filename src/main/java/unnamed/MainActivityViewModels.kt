package unnamed

import androidx.lifecycle.ViewModel

/*
 * View models the main activity's factory is keyed by (DependencyActivity) whose classes the first
 * commit does not hold under any name: nothing but the factory's key names them, so they carry no
 * members yet. Each takes no dependencies.
 */

/** Keyed in the activity's view-model factory (the component's screenEntryProvider). */
class ScreenEntryViewModel : ViewModel()

/** Keyed in the activity's view-model factory (the component's rulesProvider). */
class RulesViewModel : ViewModel()

/** Keyed in the activity's view-model factory, built by the dependency-free [DelayUtils.provider]. */
class DelayViewModel : ViewModel()

/** Keyed in the activity's view-model factory (the component's promoProvider). */
class PromoViewModel : ViewModel()

/** Keyed in the activity's view-model factory (the component's paddingSize). */
class LayoutSettingsViewModel : ViewModel()

/**
 * Keyed in the activity's view-model factory (the component's kernelSize): the withdraw page's view
 * model (WithdrawWebFragment asks the factory for it; no other key fits a web page's).
 */
typealias ScreenSettingsViewModel = WithdrawViewModel

/**
 * Keyed in the activity's view-model factory (the component's editorProvider, between the platform
 * page's and the legal pages' keys): the deposit page's view model (DepositFragment asks for it).
 */
typealias EditorViewModel = DepositViewModel

/** Keyed in the activity's view-model factory (the component's alphaMask). */
class OverlayViewModel : ViewModel()

/** Keyed in the activity's view-model factory (the component's queueSize). */
class QueueViewModel : ViewModel()

/** Keyed in the activity's view-model factory (the component's gridColumns). */
class GridViewModel : ViewModel()

/** Keyed in the activity's view-model factory (the component's interpolator). */
class AnimationViewModel : ViewModel()

/** Keyed in the activity's view-model factory (the component's holderCount). */
class HolderViewModel : ViewModel()

/** Keyed in the activity's view-model factory (the component's pendingTasks). */
class PendingTasksViewModel : ViewModel()

/** Keyed in the activity's view-model factory, built by the dependency-free [StaticContentFactory.provider]. */
class StaticContentViewModel : ViewModel()

/** The dependency-free provider of [StaticContentViewModel] the activity's factory is keyed with. */
object StaticContentFactory {
    @JvmStatic
    val provider: javax.inject.Provider<StaticContentViewModel> =
        javax.inject.Provider { StaticContentViewModel() }
}

/*
 * Keyed in the activity's view-model factory too; other first-commit files use these names for
 * their own readings (noted on each), whose members no first-commit class holds.
 */

/**
 * Keyed in the activity's view-model factory (the component's pivotCoords). TutorialFragment asks
 * the factory for it as the robot footer's view model (its footerItems and isNotStubBuild).
 */
class SupportFooterItemsProvider : ViewModel() {
    /**
     * The footer's three items in order, each an icon and a text (the first commit names the
     * footer's three icons and the second and third items' texts; the first item has no text id).
     */
    internal val footerItems: kotlinx.coroutines.flow.StateFlow<List<RobotFooterItem>> =
        kotlinx.coroutines.flow.MutableStateFlow(
            listOf(
                RobotFooterItem(DrawableIds4.ic_footer_is_not, 0, emptyList()),
                RobotFooterItem(DrawableIds4.ic_footer_mail, StringResources.fragment_main_robot_secrtion_footer_second_description, emptyList()),
                RobotFooterItem(DrawableIds4.ic_footer_warning, StringResources.fragment_main_robot_secrtion_footer_third_description, emptyList()),
            )
        )

    /** This build is the app itself, not a stub build: the footer shows its secondary strategy item. */
    val isNotStubBuild: Boolean = true
}

/**
 * Keyed in the activity's view-model factory (the component's infoPanel). IndicatorSelectionFragment2
 * asks the factory for it as the indicator selection sheet's view model.
 */
class DialogController : ViewModel()

/**
 * Keyed in the activity's view-model factory (the component's inputMapper). FocusChangeListener
 * reads an input screen's view model under this name (its fieldState and viewState).
 */
class InputViewModel : ViewModel()

/** Keyed in the activity's view-model factory (the component's retryCount). */
class RetryViewModel : ViewModel()

/** Keyed in the activity's view-model factory (the component's betProvider). */
class BetHolder : ViewModel()

/** Keyed in the activity's view-model factory (the component's featureProvider). */
class FeatureScope : ViewModel()

/** Keyed in the activity's view-model factory (the component's bufferPool). */
class CoroutineScope2 : ViewModel()
