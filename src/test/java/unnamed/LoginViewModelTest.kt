package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.domain.models.requestModels.DuoAuthType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The e-mail login through the login screen's view model (LoginViewModel over the login
 * flow) against the stand-in server: the app's user repository, the socket executor not yet
 * connected (the flow's authentication step opens it with the new session), the profile sync and
 * our server's user sync. The steps no class implements yet (saving the session, analytics, the
 * success screen) are recorded in [ran].
 */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    private lateinit var session: BackendSession
    private lateinit var appData: AppDataRepository
    private lateinit var executor: WebSocketSessionManager
    private lateinit var viewModel: LoginViewModel
    private val params = EmptyStub()
    private val form = RegisterAndLoginFormState(params)
    private val ran = mutableListOf<String>()

    private fun step(name: String) = suspend { ran += name; ResultOk(Unit) as CommonResult<*> }

    @Before
    fun start() = runBlocking {
        session = BackendSession.signedOut()
        session.register(EMAIL, PASSWORD)
        appData = session.appData
        session.newExecutor()
        executor = session.executor
        val users = session.userRepository()
        val addUser = UserRepositoryUseCase(users, appData)
        viewModel = LoginViewModel(
            RegisterAndLoginViewModel(params, form, users, appData),
            DuoAuthRequestUseCaseImpl(params, form, users, appData),
            ClearDataUseCase2(appData),
            object : SaveDataUseCase { override suspend fun invoke() = step("save")() },
            AppDataInitializer(appData, InitializeExecutorUseCase(executor)),
            session.profileRefresh(users),
            addUser,
            UserSessionManager(users, appData, params, LocalExperiment(), addUser),
            SaveConversionUseCase(executor, appData),
            object : AnalyticsUseCase { override suspend fun invoke() = step("analytics")() },
            object : SuccessLoginUseCase { override suspend fun invoke() = step("success")() },
            object : SkipTutorialUseCase { override suspend fun invoke() = step("skipTutorial")() },
            params,
        )
    }

    @After
    fun stop() = session.close()

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneSignsInAndAddsTheUserToOurServer() = runBlocking {
        val refused = withTimeout(20_000) { viewModel.startEmailLogin(EMAIL, "wrong1", null) }
        assertEquals(400, (refused as ResultError).error.code)
        // The flow stopped at the login: no session, nothing after it ran.
        assertNull(appData.tokenFlow.value)
        assertNull(appData.sessionFlow.value)
        assertEquals(emptyList<String>(), ran)

        val signedIn = withTimeout(20_000) { viewModel.startEmailLogin(EMAIL, PASSWORD, null) }
        assertTrue("$signedIn", signedIn is ResultOk)
        val session = appData.tokenFlow.value!!
        assertEquals(session.token, params.accessToken)
        // A plain login asks for no second-factor code.
        assertEquals(DuoAuthType.NONE, form.primaryStateHolder.first())
        // The socket is authorised with the new session and the profile is the user's.
        assertEquals(true, appData.invoiceState.value)
        assertEquals(EMAIL, appData.sessionFlow.value!!.email)
        // Our server did not know the user: the flow added them (with their currency) and read them back.
        assertEquals(true, appData.hasUser.value)
        assertEquals(EMAIL, appData.shortUser.value!!.email)
        assertEquals("USD", appData.amountLabel.value.uppercase())
        assertEquals(listOf("save", "analytics", "success"), ran)
    }

    private companion object {
        const val EMAIL = "vm-login@example.com"
        const val PASSWORD = "secret1"
    }
}
