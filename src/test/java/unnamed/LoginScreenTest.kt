package unnamed

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.feature.analytics.reporters.ReporterApi
import javax.inject.Provider
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * On the login screen as the activity component builds it (LoginFragment over the
 * view-model factory's ConnectionViewModel, LoginFragmentBinding, the stand-in web sign-in pages,
 * the terms' title formatter): a malformed e-mail typed with a password and the login button
 * marks the fields and sends nothing; the user's e-mail and password and the button sign in on
 * the stand-in backend through the login flow, and the screen keeps its button busy.
 */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    private val session = runBlocking { BackendSession.signedOut().also { it.register(EMAIL, PASSWORD); it.newExecutor() } }

    @After
    fun stop() = session.close()

    private fun step() = object : SaveDataUseCase, AnalyticsUseCase, SuccessLoginUseCase, SkipTutorialUseCase {
        override suspend fun invoke(): CommonResult<*> = ResultOk(Unit)
    }

    @Test
    fun aMalformedEmailSendsNothingAndTheUsersPasswordSignsIn() = runBlocking {
        val appData = session.appData
        // The socket open without a session (the app's start opens it before any screen, as its
        // open reports): the view model's own start at its construction finds it so.
        session.executor.runInScope { }
        withTimeout(20_000) { while (appData.invoiceState.value != false) { shadowOf(Looper.getMainLooper()).idle(); delay(50) } }
        val users = session.userRepository()
        val params = EmptyStub()
        val form = RegisterAndLoginFormState(params)
        val addUser = UserRepositoryUseCase(users, appData)
        val executor = InitializeExecutorUseCase(session.executor)
        val errors = mutableListOf<CommonError>()
        val flow = LoginViewModel(
            RegisterAndLoginViewModel(params, form, users, appData), DuoAuthRequestUseCaseImpl(params, form, users, appData),
            ClearDataUseCase2(appData), step(), AppDataInitializer(appData, executor), session.profileRefresh(users), addUser,
            UserSessionManager(users, appData, params, LocalExperiment(), addUser), SaveConversionUseCase(session.executor, appData),
            step(), step(), step(), params,
        )
        val reporter = nothing<ReporterApi>()
        // The registration the form's base holds (the login screen does not register).
        val register = RegisterUseCaseImpl(
            object : RegisterAndLoginUseCase(params, appData, NoAdIds, LoginFormState(), users) {
                override suspend fun execute() = buildRegisterRequest()
            },
            ClearDataUseCase2(appData), step(), AppDataInitializer(appData, executor), session.profileRefresh(users), addUser,
            UserSessionManager(users, appData, params, LocalExperiment(), addUser), SaveConversionUseCase(session.executor, appData),
            step(), SuccessRegisterUseCaseImpl(reporter, LoginFormState()), step(), params,
        )
        val router = Router()
        val navigation = RegistrationFlowController(
            router, ScreensProviderImpl(emptyMap(), emptyMap()), nothing<RegistrationCallback>(), ShownFlagUseCase(MemoryPreferences()),
            PostOnboardingLocalExperiment(), PostOnboardingFirstTimeShown(),
        )
        val factory = ViewModelFactory(mapOf(ConnectionViewModel::class.java to Provider {
            LoginScreenViewModel(
                flow, object : CommonErrorHandler { override suspend fun handleError(e: CommonError) { errors += e } },
                ValidationUseCase(EmailAddressValidator()), ValidationUseCase(PasswordValidator()), CheckboxValidationUseCase(),
                register, appData, reporter, nothing<RegistrationCallback>(), ShowErrorUseCase(), executor,
                ErrorDialogPresenter(reporter, ShowAlertDialogUseCase()), SuccessRegisterUseCaseImpl(reporter, LoginFormState()), AppEventsHandler(appData, LoginFormState()),
                LoginFormState(), ShouldCleanProviderImpl(), navigation, SavedEmailProvider(), form,
            )
        }))
        val binding = LoginFragmentBinding()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = LoginFragment(
            factory, binding, ResourceProvider(activity), SocialLoginWebView(), SocialLoginLoadingUseCase(), ActivityOnBackPressedProvider(),
            SocialLoginWebView(), TermsTextFormatter(ResourceProvider(activity), activity), CaptchaDialogUseCase(),
        )
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val main = shadowOf(Looper.getMainLooper())
        val viewModel = screen.viewModel as LoginScreenViewModel

        binding.emailEditText().setText("not-an-address")
        binding.passwordEditText().setText(PASSWORD)
        binding.loginButton().performClick()
        main.idle()
        // The form's check refused the e-mail: the fields marked (the e-mail's mark waits while it
        // is being typed, BaseRegistrationFragment's input state), no request, the button free.
        assertEquals(" ", binding.passwordTextInputLayout().error?.toString())
        assertEquals(LoginScreenState.Idle, viewModel.state.value)
        assertNull(appData.tokenFlow.value)
        assertTrue(binding.loginButton().isEnabled)

        binding.emailEditText().setText(EMAIL)
        binding.passwordEditText().setText(PASSWORD)
        binding.loginButton().performClick()
        withTimeout(20_000) {
            while (viewModel.state.value !is LoginScreenState.SignedIn) {
                assertFalse("${viewModel.state.value}", viewModel.state.value is LoginScreenState.Failed)
                main.idle()
                delay(50)
            }
        }
        main.idle()
        // Signed in on the stand-in server with the typed e-mail; the screen waits for the next one.
        assertEquals(EMAIL, appData.sessionFlow.value!!.email)
        assertTrue(appData.tokenFlow.value != null)
        assertEquals(emptyList<CommonError>(), errors)
        assertFalse(binding.loginButton().isEnabled)
    }

    private companion object {
        const val EMAIL = "screen-login@example.com"
        const val PASSWORD = "secret1"
    }
}
