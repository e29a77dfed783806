package unnamed

import android.content.Context
import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.getOkOrNull
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

/**
 * Координатор начальных процессов запуска приложения:
 * предзагрузка, инициализация и выбор первого экрана.
 */
class StartupCoordinator(
    private val context: Context,
    val logoutManager: LogoutManager,
    private val appData: AppDataRepository,
    val platformFunctions: AppDataSource,
    val reporter: ReporterApi,
    val marketingEventsManager: SessionEventReporter,
    val deeplinkManager: DeepLinkManager,
    private val experiments: Set<@JvmSuppressWildcards AppLifecycleListener>,
    private val imagePreloader: Set<@JvmSuppressWildcards ChartSource>,
    private val tutorialPassedValueUseCase: TutorialPassedValueUseCase,
    private val isShowValueUseCase: ShownFlagUseCase,
    private val selectAccountScreenPassedUseCase: SelectAccountScreenPassedUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val initializeExecutorUseCase: InitializeExecutorUseCase,
    private val stubLocalExperiment: AllFeaturesEnabled,
    private val stubShownUseCase: StubShownUseCase,
    private val oneSignalTagsForPushesUseCase: OneSignalTagsForPushesUseCase,
    private val getCurrenciesUseCase: CurrencyFetcher,
    private val welcomeChatPassedUseCaseApi: WelcomeChatPassedUseCaseApi,
    private val experimentsProviderApi: ExperimentsProviderApi,
    private val postOnboardingPassedUseCase: PostOnboardingPassedUseCase,
    private val postOnboardingLocalExperiment: PostOnboardingLocalExperiment,
) {
    /**
     * Scope, устанавливаемый при вызове [preloadImages].
     */
    lateinit var startupData: CoroutineScope

    /** Канал для отправки диалоговых окон пользователю. */
    val dialogs = ChannelFactory.createChannel<WarningArgs>(1)

    /** Канал для навигации. Сообщает, какой экран нужно отобразить. */
    val navigator = ChannelFactory.createChannel<OnboardingStep>()

    /**
     * Канал отложенных действий, к которому обращается [preloadImages] после [initializeApp].
     */
    val pendingActions = ChannelFactory.createChannel<() -> Unit>(1)

    /**
     * [dialogs] under the name the launch screen's view model reads them by (LaunchAppViewModel
     * merges them with the other steps' alerts).
     */
    val permissionFlow: Flow<WarningArgs> get() = dialogs.receiveAsFlow()

    /** Флаг загрузки, изначально false. */
    val loadingState: BooleanStateFlow = FlowFactory.createStateFlow(initialValue = false)

    /** Флаг отображения, изначально false. */
    val shownState: BooleanStateFlow = FlowFactory.createStateFlow(initialValue = false)

    /**
     * Проверяет, нужно ли показывать компонент выбора аккаунта.
     */
    suspend fun checkAccountSelection(): Boolean {
        if (!isRemoteConfigEnabled()) return false
        // Account selection is shown only while its screen has not been passed yet, and only when
        // isRemoteConfigEnabled allows it.
        return selectAccountScreenPassedUseCase().first().not()
    }

    /**
     * Определяет, какой экран показать после запуска приложения, и отправляет его в [navigator]:
     * [OnboardingStep.POST_ONBOARDING], если нужно показать post-onboarding,
     * иначе [OnboardingStep.PLATFORM] или [OnboardingStep.ROBOT] в зависимости от флага [isShowValueUseCase].
     */
    suspend fun routeAfterLaunch() {
        // Проверка post-onboarding
        if (shouldShowPostOnboarding()) {
            // Post-onboarding takes priority over the platform/robot choice, and the early return
            // makes sure only one screen is sent to the navigator per call.
            navigator.send(OnboardingStep.POST_ONBOARDING)
            return
        }

        // Получаем флаг отображения platform screen
        val shouldShowPlatform = isShowValueUseCase().first()

        if (shouldShowPlatform) {
            navigator.send(OnboardingStep.PLATFORM)
        } else {
            navigator.send(OnboardingStep.ROBOT)
        }
    }

    /**
     * Выполняет предзагрузку изображений и запускает основную инициализацию.
     *
     * Устанавливает [startupData], предзагружает изображения, запускает [initializeApp]
     * и затем обращается к каналу [pendingActions].
     */
    suspend fun preloadImages(scope: CoroutineScope) {
        // This must be assigned before initializeApp runs, because both initializeApp and the
        // retry button of the error dialog launch coroutines in startupData; reading it earlier
        // throws UninitializedPropertyAccessException.
        startupData = scope
        // Предзагрузка изображений
        imagePreloader.forEach {
            Logger.preload(it, context)
        }

        // Основная инициализация приложения
        initializeApp()

        // Pending actions are handled only after initializeApp returns, whether it succeeded,
        // timed out or stopped for lack of a connection.
        ScopeProvider.handle(pendingActions)
    }

    /**
     * Проверяет, нужно ли перерегистрировать пользователя.
     *
     * Условия для перерегистрации:
     * 1. Удаленная конфигурация разрешает показ окна выбора аккаунта
     * 2. Пользователь завершил экран выбора аккаунта
     * 3. Пользователь не завершил приветственный чат
     * 4. Эксперимент [RobotExperiment.RE_REGISTRATION_FLOW] включён
     *
     * @return true если нужна перерегистрация, false - перерегистрация не требуется
     */
    suspend fun isReRegistrationNeeded(): Boolean {
        if (!isRemoteConfigEnabled()) return false
        // Re-registration needs the account selection screen to be already passed, which is the
        // reverse of the condition in checkAccountSelection.
        if (!selectAccountScreenPassedUseCase().first()) return false
        if (welcomeChatPassedUseCaseApi().first()) return false

        // The experiment is consulted last, so it is only read when all local conditions already
        // point to re-registration.
        return experimentsProviderApi.getExperiment(
            experiment = RobotExperiment.RE_REGISTRATION_FLOW
        ).enabled
    }

    /**
     * Инициализирует теги OneSignal для реферальной системы и push-уведомлений.
     * Устанавливает тег реферальной программы через BetEventSender и
     * запускает настройку тегов для всех push-уведомлений.
     */
    suspend fun initOneSignalTags() {
        BetEventSender.send(
            payload = {
                OneSignalTagResult.Tag(
                    key = ReferrerRequestKey.REFERRAL_PROGRAM,
                    result = "true",
                )
            }
        )
        oneSignalTagsForPushesUseCase.handleExperimentTrigger(
            experiment = AbPushExperiment.ALL_PUSHES,
        )
    }

    /**
     * Проверяет, следует ли показывать окно локального эксперимента.
     *
     * Возвращает true если:
     * 1. [stubShownUseCase] возвращает true
     * 2. Локальный эксперимент включен ([stubLocalExperiment] = true)
     *
     * @return true если нужно показать окно, false в противном случае
     */
    suspend fun shouldShowStubExperiment(): Boolean =
        stubShownUseCase().first() &&
                stubLocalExperiment.isEnabled()

    suspend fun isTutorialNotPassed(): Boolean = !tutorialPassedValueUseCase().first()

    /**
     * Отправляет событие [ReportEvent.FTD] с параметрами:
     * - isFtd: наличие данных пользователя и его флаг активации
     * - isJustOnce: true (единоразовое событие)
     */
    suspend fun reportUserFlag() {
        val data = getUserUseCase().getOkOrNull()
        reporter.report(
            event = ReportEvent.FTD,
            value = data != null && data.isActivated,
            toBatchers = true,
        )
    }

    /**
     * Проверяет токен авторизации.
     *
     * @return true, если токена нет или запрос пользователя завершился ошибкой
     */
    suspend fun hasValidToken(): Boolean {
        val tokenString = appData.tokenFlow.value?.token
        // A missing or empty token counts as true without any network request; otherwise the
        // result is true only when fetchUser returns a ResultError, so this is true in exactly the
        // cases the method's KDoc lists.
        return if (tokenString.isNullOrEmpty()) {
            true
        } else {
            getUserUseCase.fetchUser() is ResultError
        }
    }

    /**
     * Основная инициализация приложения.
     * Запускает исполнитель инициализации, ждёт её завершения с таймаутом 20 секунд
     * и при превышении таймаута показывает ошибку.
     */
    suspend fun initializeApp() {
        val startTime = System.currentTimeMillis()
        val websocketConnection = initializeExecutorUseCase.executor
        val isConnected = if (!websocketConnection.isConnecting) {
            // When the executor is not already connecting, the result of runInScope decides
            // whether initialization goes on; the error dialog is launched in startupData, so
            // preloadImages must have set that scope before this point.
            websocketConnection.runInScope { startupData.launch { showConnectionError() } }
        } else {
            true
        }
        if (!isConnected) return // Без подключения дальнейшая инициализация не выполняется

        // The 20-second limit covers both waiting for initializedSuccess and the padding delay; if
        // either runs past it, the block yields null and the connection error dialog is shown
        // instead.
        withTimeoutOrNull(20.seconds) {
            initializeExecutorUseCase.executor.initializedSuccess.first()

            // The elapsed time is measured from the start of initializeApp, so success is delayed
            // until at least 2000 ms have passed in total; e.g. ready after 500 ms waits 1500 ms
            // more, ready after 2500 ms waits nothing.
            val remainingTime = 2000 - (System.currentTimeMillis() - startTime)
            if (remainingTime > 0) {
                delay(remainingTime)
            }
        } ?: run {
            showConnectionError()
            return
        }
        // The start's jobs side by side (ResumeScopeLambda), the route among them.
        dispatchStartupBets(startTime)
    }

    /**
     * Проверяет, разрешён ли показ окна выбора аккаунта.
     */
    private suspend fun isRemoteConfigEnabled(): Boolean {
        val config = appData.configFlow.value

        // A missing config means the account selection window is never allowed; with a config
        // present, both the platform flag and the tutorial flag must also be set.
        return if (config == null || !config.showNotOurUserFragment) {
            false
        } else {
            val shouldShowPlatform = isShowValueUseCase().first()
            shouldShowPlatform && tutorialPassedValueUseCase().first()
        }
    }

    /**
     * Проверяет, нужно ли показывать post-onboarding.
     *
     * Возвращает true если:
     * 1. Пользователь ещё не завершил post-onboarding ([postOnboardingPassedUseCase] = false)
     * 2. Локальный эксперимент включен ([postOnboardingLocalExperiment] = true)
     * 3. Флаг [isShowValueUseCase] установлен
     *
     * @return true если нужно показать post-onboarding экран, false в противном случае
     */
    private suspend fun shouldShowPostOnboarding(): Boolean {
        // The checks run from cheapest to most specific, and each one returns early, so later
        // flows are not read once an earlier condition fails.
        val isAlreadyPassed = postOnboardingPassedUseCase().first()
        if (isAlreadyPassed) return false

        val isExperimentEnabled = postOnboardingLocalExperiment.isEnabled()
        if (!isExperimentEnabled) return false

        return isShowValueUseCase().first()
    }

    /**
     * Отображает диалог ошибки подключения к серверу.
     * Содержит кнопку повторной попытки и сообщение об ошибке.
     *
     * @param error Опциональная ошибка для логирования.
     */
    suspend fun showConnectionError(error: CommonError? = null) {
        val warningState = WarningArgs(
            titleRes = StringResources.error_no_connection_to_server_title,
            buttonTextRes = StringResources.retry_text,
            descriptionRes = StringResources.error_starting_robot_description_text,
            imageRes = DrawableResources.ic_error_big,
            buttonAction = {
                startupData.launch { initializeApp() }
            },
        )

        // The dialogs channel is created with capacity 1, so a second dialog sent before the first
        // is taken may suspend here.
        dialogs.send(warningState)
        ChannelFactory.reportError(reporter, error, "Connection to server error")
    }
}
