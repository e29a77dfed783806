package unnamed

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import kotlinx.coroutines.launch

/**
 * Base launch fragment that collects the view model flows and registers an activity result launcher
 */
abstract class NotificationsPermissionFragment(
    val viewModelFactory: ViewModelFactory,
    val callback: OnboardingDependencies,
    bindingProvider: LaunchAppViewBinder,
    val notificationsPermissionUseCase: NotificationsPermissionUseCase

) : BackStackEntry(bindingProvider) {

    final override val stateFlows = listOf(
        StateFlowKeys.alertState,
        StateFlowKeys.alertStateFlow
    )

    lateinit var permissionLauncher: ActivityResultLauncher<String>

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
        permissionLauncher = registerForActivityResult(GetContentContract(1)) {
            viewModel.handleLinkClick(this)
            viewModel.processIntent(FirstPermissionsResult(true))
        }
        val launchViewModel = viewModel
        // OpenHome is sent once per view creation, after all collectors and the launcher are set
        // up.
        launchViewModel.launch { launchViewModel.processIntent(OpenHome) }
    }

    final override fun provideViewModel(): Lazy<LaunchAppViewModel> {
        // The fragment itself owns the view model, so it lives as long as this fragment rather
        // than the activity.
        val ownerProducer = { this }
        val factoryProducer = {
            viewModelFactory.viewModelFactory {
                // Launch arguments are read only when the view model is first created.
                launchAppViewModel(callback.launchArguments())
            }
        }
        return viewModels<LaunchAppViewModel>(ownerProducer = ownerProducer, factoryProducer = factoryProducer)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
