/*
 * Produces the value for one of several zero-argument callbacks, each bound to an owner whose
 * expected type depends on caseIndex. invoke either runs an inline body, calls runAction (which
 * switches on caseIndex again and yields Unit), or calls viewModelFactory (which reads a factory
 * field off the owner). Every branch casts owner, so an owner that does not match its index fails
 * with ClassCastException. Indices without an explicit branch, including negatives and 29 or more,
 * reach viewModelFactory's TradingRobotFragment branch.
 */
package unnamed

// Several small lambdas share this class; caseIndex selects the body that runs.
class DispatchLambda2(
    val owner: Any,
    val caseIndex: Int,
) : LambdaBase(0), Function0<Any?> {

    /**
     * The indices handled here must stay aligned with the branches in runAction and
     * viewModelFactory. For example, index 18 goes to runAction, which has no 18 branch and so
     * runs its PresenterBase else body.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> (((owner as DeviceIdentifierProvider).applicationVersionProvider as AppVersionProvider)).provide()
        // Builds a new holder on each call and fills appVersion from the same provider pattern
        // used in case 0.
        1 -> AppVersionHolder().apply { appVersion = (((owner as AnalyticsReporterImpl).applicationVersionProvider as AppVersionProvider)).provide() }
        2 ->  { runAction(); Unit}
        3 -> viewModelFactory()
        4 -> viewModelFactory()
        5 ->  { runAction(); Unit}
        6 ->  { runAction(); Unit}
        7 ->  { ((((owner as ContextHolder).context))).let { ContextComponent(it)} }
        // Uses the cached points when they are not null and loads the history only otherwise;
        // either result then goes through limitTo(50).
        8 -> (((owner as ChartPositionTracker).getCandlesHistoryUseCase)).run { ((cachedPoints) ?: loadPointsHistory()).limitTo(50) }
        9 -> viewModelFactory()
        10 -> viewModelFactory()
        11 -> viewModelFactory()
        12 -> viewModelFactory()
        13 -> viewModelFactory()
        14 -> viewModelFactory()
        15 ->  { runAction(); Unit}
        16 ->  { runAction(); Unit}
        17 ->  { runAction(); Unit}
        18 ->  { runAction(); Unit}
        19 -> viewModelFactory()
        20 -> viewModelFactory()
        21 -> viewModelFactory()
        22 -> viewModelFactory()
        23 -> viewModelFactory()
        24 -> viewModelFactory()
        25 -> viewModelFactory()
        26 -> viewModelFactory()
        27 -> viewModelFactory()
        28 -> viewModelFactory()
        else -> viewModelFactory()
    }

    /**
     * Each branch only performs a side effect, and invoke returns Unit for every index routed
     * here.
     */
    fun runAction() {
        when (caseIndex) {
            2 -> {
                val task: CancellableTask = (owner as CancellableTask)
                task.run { cancel() }
                Unit
            }
            5 -> {
                val checker: ConnectivityChecker = (owner as ConnectivityChecker)
                // Runs DelayedCallContinuation for the checker on the checker's own scope with the
                // background dispatcher.
                CoroutineLauncher.launch(
                    checker.scope, AppDispatchers.background, null, DelayedCallContinuation(checker, null), 2
                )
            }
            6 -> {
                val coordinator: StartupCoordinator = (owner as StartupCoordinator)
                coordinator.run {
                    CoroutineLauncher.launch(
                        scope, AppDispatchers.background, null, SuspendFetchLambda(coordinator, null), 2
                    )
                }
                Unit
            }
            15 -> {
                // Handles a back action in a fixed order. An existing login web view is reset and
                // its container hidden. Only if there is none is the register web view tried the
                // same way. Only if both are absent does the default back-press handler run.
                val fragment: BaseCaptchaFragment = (owner as BaseCaptchaFragment)
                val loginView: SocialWebViewHandler = fragment.socialLoginWithWebView
                loginView.run {
                    if (webView != null) {
                        resetWebView()
                        fragment.bindingProvider.webViewContainer().fadeHideOrDefault(0L, 3)
                    } else {
                        val registerView: SocialWebViewHandler = fragment.socialRegisterWithWebView
                        registerView.run {
                            if (webView != null) {
                                resetWebView()
                                fragment.bindingProvider.webViewContainer().fadeHideOrDefault(0L, 3)
                            } else {
                                fragment.activityOnBackPressedProvider.defaultOnBackPressed.invoke()
                            }
                        }
                    }
                }
                Unit
            }
            16 -> {
                val action: PendingAction = (owner as PendingAction)
                action.run { execute() }
                Unit
            }
            17 -> {
                // Requires the fragment's viewModel to be set, because the !! throws
                // NullPointerException otherwise. It must also be a DuoAuthViewModel for the cast
                // that follows.
                val viewModel: BaseViewModel = (owner as DuoAuthBaseFragment).viewModel!!
                (viewModel as DuoAuthViewModel).run {
                    // The delegate callback is notified before the load coroutine is launched on
                    // the view model's scope.
                    duoAuthCallbacks.delegate.onAction()
                    CoroutineLauncher.launch(ScopeProvider.viewModelScope(this), null, null, LoadSuspendLambda(this, null), 3)
                }
            }
            else -> {
                // Reached for index 18 and for any other index routed here without a branch of its
                // own.
                val presenter: PresenterBase = (owner as PresenterBase)
                presenter.run { CoroutineLauncher.launch(ScopeProvider.viewModelScope(this), null, null, PresenterStartLambda(presenter, null), 3) }
                Unit
            }
        }
    }

    /**
     * Only reads the factory field, from an owner class that differs per index. Some indices read
     * from the same class: 10 and 12, and 9 and 21.
     */
    fun viewModelFactory(): ViewModelFactory = when (caseIndex) {
        3 -> (owner as NotificationsPermissionFragment).viewModelFactory
        4 -> (owner as TradingHistoryFragment2).viewModelFactory
        9 -> (owner as PostOnboardingFragment).viewModelFactory
        10 -> (owner as OnboardingItemFragment).viewModelFactory
        11 -> (owner as ViewModelFactoryHost).viewModelFactory
        12 -> (owner as OnboardingItemFragment).viewModelFactory
        13 -> (owner as ProfileEditFragment).viewModelFactory
        14 -> (owner as OneClickDealsFragment).viewModelFactory
        19 -> (owner as SelectHaveAccountFragment).viewModelFactory
        20 -> (owner as SearchDialogFragment).viewModelFactory
        21 -> (owner as PostOnboardingFragment).viewModelFactory
        22 -> (owner as IndicatorSelectionFragment2).viewModelFactory
        23 -> (owner as InjectedScreen).viewModelFactory
        24 -> (owner as IndicatorSelectionFragment).viewModelFactory
        25 -> (owner as ProfileFragment).viewModelFactory
        26 -> (owner as UnavailableTradingFragment).viewModelFactory
        27 -> (owner as FactoryBackedScreen).viewModelFactory
        28 -> (owner as AssetLoadingFragment).viewModelFactory
        else -> (owner as TradingRobotFragment).viewModelFactory
    }
}
