package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultOk
import javax.inject.Provider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 3, the re-registration form (LegalLinksPresenter) registering through the app's registration
 * use case against the stand-in server: an e-mail someone registered is shown on the e-mail field
 * (no dialog); a new one is registered, the success and finished events go out in that order, the
 * form is cleared, the registered pulse is sent and the re-registration push experiment is tagged;
 * typing the signed-in user's own address again is the current-email error, reported to the
 * analytics as a registration error with its code.
 */
@RunWith(RobolectricTestRunner::class)
class ReRegistrationFormTest {
    private lateinit var session: BackendSession

    @Before
    fun start() {
        session = BackendSession.signedOut()
    }

    @After
    fun stop() = session.close()

    @Test
    fun aTakenEmailIsShownOnTheFieldAndANewOneFinishesTheRegistration() = runBlocking {
        session.register(TAKEN, PASSWORD)
        val appData = session.appData
        session.newExecutor()
        val users = session.userRepository()
        val params = EmptyStub()
        val form = LoginFormState()
        val reporter = analyticsReporter(session.backend)
        val done = suspend { ResultOk(Unit) as CommonResult<*> }
        val request = object : RegisterAndLoginUseCase(params, appData, NoAdIds, form, users) {
            override suspend fun execute() = buildRegisterRequest()
        }
        val addUser = UserRepositoryUseCase(users, appData)
        val registration = RegisterUseCaseImpl(
            request,
            ClearDataUseCase2(appData),
            NewTokenSaver(params, appData),
            AppDataInitializer(appData, InitializeExecutorUseCase(session.executor)),
            session.profileRefresh(users),
            addUser,
            UserSessionManager(users, appData, params, LocalExperiment(), addUser),
            SaveConversionUseCase(session.executor, appData),
            object : AnalyticsUseCase { override suspend fun invoke() = done() },
            object : SuccessRegisterUseCase { override suspend fun invoke() = done() },
            object : SkipTutorialUseCase { override suspend fun invoke() = done() },
            params,
        )
        val triggered = mutableListOf<Experiment>()
        val tags = object : OneSignalTagsForPushesUseCase {
            override suspend fun handleExperimentTrigger(experiment: Experiment) { triggered += experiment }
            override suspend fun execute() {}
        }
        val alerts = ShowAlertDialogUseCase()
        val callback = object : RegistrationCallback {}
        val anyText = object : TextValidator { override fun validate(text: String) = text.isNotEmpty() }
        val currencies = CurrencyInfoRepositoryImpl(CurrencyDataSourceImpl(session.backendApi, appData, Provider { session.executor }), session.requests)
        val presenter = object : LegalLinksPresenter(
            appData, reporter, callback, CurrentEmailViewModel(appData, EmailAddressValidator()), FieldValidation(anyText), registration,
            CheckboxValidationUseCase(), ShowErrorUseCase(), ErrorDialogPresenter(reporter, alerts), tags,
            CurrencyViewModel2(currencies, appData, reporter),
            object : SuccessRegisterUseCase { override suspend fun invoke() = done() },
            object : SuccessLoginUseCase { override suspend fun invoke() = done() },
            form, callback,
        ) {}
        presenter.passwordValidatorUseCase.input = PASSWORD

        withTimeout(20_000) { presenter.performRegistration(TAKEN, "", AuthMethod.EMAIL_AUTH) }
        assertEquals(
            RegisterErrorState.NotValidFieldState(EmailStatus.EMAIL_ALREADY_REGISTERED),
            presenter.registerErrorState.value,
        )
        assertFalse(alerts.isShowing.value)

        val events = mutableListOf<String>()
        launch(start = CoroutineStart.UNDISPATCHED) { presenter.registrationSuccessEvent.collect { events += "success" } }
        launch(start = CoroutineStart.UNDISPATCHED) { presenter.registrationFinishedEvent.collect { events += "finished" } }
        val registered = launch(start = CoroutineStart.UNDISPATCHED) { form.registered.first() }
        presenter.emailInput.value = EMAIL
        presenter.checkboxCheckedError.value = true
        withTimeout(30_000) { presenter.performRegistration(EMAIL, "+15550100", AuthMethod.EMAIL_AUTH) }
        assertEquals(EMAIL, appData.sessionFlow.value!!.email)
        assertEquals(listOf("success", "finished"), events)
        assertEquals("", presenter.emailInput.value)
        assertFalse(presenter.checkboxCheckedError.value)
        withTimeout(1_000) { registered.join() }
        assertEquals(listOf<Experiment>(AbPushExperiment.RE_REGISTRATION), triggered)

        presenter.onEmailChanged(EMAIL)
        assertEquals(RegisterErrorState.NotValidFieldState(EmailStatus.CURRENT_EMAIL), presenter.registerErrorState.value)
        val error = awaitValue("error_registration") {
            session.backend.analyticsEvents().firstOrNull { it["event_type"].asString == "error_registration" }
        }["event_properties"].asJsonObject
        assertEquals("601", error["issueType"].asString)
        coroutineContext.cancelChildren()
    }

    private companion object {
        const val EMAIL = "new-trader@example.com"
        const val TAKEN = "taken@example.com"
        const val PASSWORD = "secret1"
    }
}
