package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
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
 * The e-mail registration through the app's registration use case (RegisterUseCaseImpl)
 * against the stand-in server: the register request (the base request the register step builds),
 * the old data cleared, the new session saved (NewTokenSaver) and opened on the socket, the
 * profile, our server's user added with the install's conversion. The request's country lookup
 * (ContinuationOwner's) and the steps no class implements yet (analytics, the registration's end,
 * the tutorial skip) are recorded in [ran].
 */
@RunWith(RobolectricTestRunner::class)
class EmailRegistrationTest {
    private lateinit var session: BackendSession
    private lateinit var appData: AppDataRepository
    private lateinit var executor: WebSocketSessionManager
    private lateinit var registration: RegisterUseCaseImpl
    private lateinit var form: LoginFormState
    private val params = EmptyStub()
    private val ran = mutableListOf<String>()

    private fun step(name: String) = suspend { ran += name; ResultOk(Unit) as CommonResult<*> }

    @Before
    fun start() = runBlocking {
        session = BackendSession.signedOut()
        // Someone registered with the e-mail the test tries twice.
        session.register(TAKEN, PASSWORD)
        appData = session.appData
        session.newExecutor()
        executor = session.executor
        val users = session.userRepository()
        form = LoginFormState()
        val request = object : RegisterAndLoginUseCase(params, appData, NoAdIds, form, users) {
            override suspend fun execute() = buildRegisterRequest()
        }
        val addUser = UserRepositoryUseCase(users, appData)
        registration = RegisterUseCaseImpl(
            request,
            ClearDataUseCase2(appData),
            NewTokenSaver(params, appData),
            AppDataInitializer(appData, InitializeExecutorUseCase(executor)),
            session.profileRefresh(users),
            addUser,
            UserSessionManager(users, appData, params, LocalExperiment(), addUser),
            SaveConversionUseCase(executor, appData),
            object : AnalyticsUseCase { override suspend fun invoke() = step("analytics")() },
            object : SuccessRegisterUseCase { override suspend fun invoke() = step("success")() },
            object : SkipTutorialUseCase { override suspend fun invoke() = step("skipTutorial")() },
            params,
        )
    }

    @After
    fun stop() = session.close()

    @Test
    fun aTakenEmailIsRefusedAndANewOneIsRegisteredSignedInAndAddedToOurServer() = runBlocking {
        val refused = withTimeout(20_000) { registration.register(TAKEN, PASSWORD) }
        assertEquals(498, (refused as ResultError).error.code)
        // The flow stopped at the register request: no session, nothing after it ran.
        assertNull(appData.tokenFlow.value)
        assertEquals(emptyList<String>(), ran)

        val registered = withTimeout(30_000) { registration.register(EMAIL, PASSWORD) }
        assertTrue("$registered", registered is ResultOk)
        assertTrue(params.isNewUser)
        // The register request's session is the app's, and the socket is authorised with it.
        assertEquals(params.token, appData.tokenFlow.value!!.token)
        assertEquals(true, appData.invoiceState.value)
        assertEquals(AuthState.REGISTERED, form.passwordInput.tryReceive().getOrNull())
        // The profile is the new user's, and our server now knows them.
        assertEquals(EMAIL, appData.sessionFlow.value!!.email)
        assertEquals(true, appData.hasUser.value)
        assertEquals(EMAIL, appData.shortUser.value!!.email)
        assertEquals(listOf("analytics", "success", "skipTutorial"), ran)
    }

    private companion object {
        const val EMAIL = "new-trader@example.com"
        const val TAKEN = "taken@example.com"
        const val PASSWORD = "secret1"
    }
}
