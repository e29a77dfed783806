package unnamed

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import kotlinx.coroutines.launch

/**
 * Base launch fragment that collects the view model flows and registers an activity result launcher
 */
abstract class NotificationsPermissionFragment(
    val viewModelFactory: ViewModelFactory,
    @JvmField val callback: OnboardingDependencies,
    bindingProvider: LaunchAppViewBinder,
    @JvmField val notificationsPermissionUseCase: NotificationsPermissionUseCase

) : BackStackEntry(bindingProvider) {

    final override val stateFlows = listOf(
        StateFlowKeys.alertState,
        StateFlowKeys.alertStateFlow
    )

    lateinit var permissionLauncher: ActivityResultLauncher<String>

    /** The launch screen's view model (the one [provideViewModel] gives). */
    override val viewModel: LaunchAppViewModel
        get() = super.viewModel as LaunchAppViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collected states are handled by the concrete launch screen
        val fragment = this as LaunchAppFragment
        // Started collectors pause while the view is stopped; thirdStepFlow keeps collecting while
        // the fragment is created.
        viewModel.alertState.collectWhileStarted(this, viewModel::handleAlertState)
        viewModel.thirdStepFlow.collectWhileCreated(this, fragment::observeThirdStep)
        viewModel.alertStateFlow.collectWhileStarted(this, fragment::observeAlertFlow)
        viewModel.firstStepState.collectWhileStarted(this, fragment::observeFirstStep)
        viewModel.secondStepState.collectWhileStarted(this, fragment::observeSecondStep)
        // Registration happens on every view creation, so the launcher is only usable after
        // onViewCreated has run.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            viewModel.handleLinkClick(this)
            viewModel.processIntent(FirstPermissionsResult(true))
        }
        val launchViewModel = viewModel
        // OpenHome is sent once per view creation, after all collectors and the launcher are set
        // up.
        ViewModelScopes.scopeOf(launchViewModel).launch { launchViewModel.processIntent(OpenHome) }
    }

    final override fun provideViewModel(): Lazy<LaunchAppViewModel> {
        // The fragment itself owns the view model, so it lives as long as this fragment rather
        // than the activity.
        val ownerProducer = { this }
        // The activity's factory builds it from the component's provider (its LaunchAppViewModel key).
        val factoryProducer = { viewModelFactory }
        return viewModels<LaunchAppViewModel>(ownerProducer = ownerProducer, factoryProducer = factoryProducer)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
