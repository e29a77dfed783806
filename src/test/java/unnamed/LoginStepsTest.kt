package unnamed

import androidx.test.core.app.ApplicationProvider
import com.api.core.backend.domain.models.requestModels.CommonDuoAuthLoginRequest
import com.api.core.backend.domain.models.requestModels.DuoAuthType
import com.api.core.backend.domain.models.responseModels.CommonDuoAuthLoginResponse
import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.user.models.common.CommonDuoAuthSendSmsRequest
import com.api.core.backend.repositories.user.models.common.CommonLoginRequest
import com.api.core.backend.repositories.user.models.common.CommonToken
import com.api.core.backend.repositories.user.models.requests.DuoAuthSendSmsRequest
import com.api.core.backend.repositories.user.models.requests.LoginDuoAuthRequest
import com.api.core.backend.repositories.user.models.requests.LoginRequest
import com.api.core.backend.repositories.user.models.requests.RegisterRequest
import kotlinx.coroutines.async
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
import stubs.backend.TradingBackend
import java.lang.reflect.Proxy

/**
 * Jobs 4 and 5: the login step (LoginRequestHandler, as RegisterAndLoginViewModel) and the
 * two-factor step (RegisterAndLoginUseCase3, as RegisterAndLoginUseCase2) with their shared
 * params and second-factor form state, the code typed on the code screen's view model
 * (DuoAuthViewModel), against the stand-in server.
 *
 * The app's user repositories (BaseUserRepository, UserRepository2) are not in the build yet (their
 * auth-server data source, AppContext, is missing), so [authServer] stands in for them: the app's
 * UserApiService and request helper (executeWrapped), and the repository's rule that a login reply
 * with an empty ssid is a second-factor challenge carrying the reply's token.
 */
@RunWith(RobolectricTestRunner::class)
class LoginStepsTest {
    private lateinit var backend: TradingBackend
    private lateinit var auth: UserApiService
    private lateinit var appData: AppDataRepository
    private val requests = object : RequestApi {}

    @Before
    fun start() = runBlocking {
        backend = TradingBackend.start()
        System.setProperty(BackendHost.PROPERTY, backend.httpUrl())
        val retrofit = backendRetrofit()
        auth = retrofit.create(UserApiService::class.java)
        val backendApi = retrofit.create(BackendApi::class.java)
        backendApi.register(RegisterRequest(EMAIL, PASSWORD, "en", null, null, "USD", null, null, null, null, null, null))
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        appData = AppDataRepository(
            AppHttpDataSource(backendApi, NetworkVersionDependencies(ConnectionStatusProvider(context), ApplicationVersionProvider(context)), requests),
            requests
        )
    }

    @After
    fun stop() {
        System.clearProperty(BackendHost.PROPERTY)
        backend.close()
    }

    private fun url(path: String) = backend.httpUrl() + path

    /** Only the calls of the login and two-factor steps; any other call fails the test. */
    private val authServer: UserRepository by lazy {
        val calls = object {
            suspend fun login(request: CommonLoginRequest): CommonResult<CommonToken> {
                val reply = requests.executeWrapped {
                    auth.login(LoginRequest(request.login, request.password, request.token), url("api/v2/login"))
                }
                if (reply !is ResultOk) return reply as ResultError
                return if (reply.result.ssid.isNullOrEmpty()) {
                    ResultError(CommonError.DuoAuthLogin(CommonDuoAuthLoginResponse(reply.result.token.orEmpty(), DuoAuthType.EMAIL)))
                } else ResultOk(reply.result.toResult())
            }

            suspend fun sendSmsAuth(request: CommonDuoAuthSendSmsRequest): CommonResult<CommonToken> {
                val reply = requests.executeWrapped {
                    auth.sendDuoAuthSmsCode(DuoAuthSendSmsRequest(request.type.value.lowercase(), request.token), url("api/v2/verify/2fa"))
                }
                return if (reply is ResultOk) ResultOk(CommonToken(reply.result.token.orEmpty())) else reply as ResultError
            }

            suspend fun loginWithDuo(request: CommonDuoAuthLoginRequest): CommonResult<CommonToken> {
                val reply = requests.executeWrapped {
                    auth.loginWithDuoAuth(LoginDuoAuthRequest(request.token, request.code, request.email, request.password), url("api/v2/verify/2fa"))
                }
                return if (reply is ResultOk) ResultOk(reply.result.toResult()) else reply as ResultError
            }
        }
        object : UserRepository by unusedCalls() {
            override suspend fun login(request: CommonLoginRequest) = calls.login(request)
            override suspend fun sendSmsAuth(request: CommonDuoAuthSendSmsRequest) = calls.sendSmsAuth(request)
            override suspend fun loginWithDuo(request: CommonDuoAuthLoginRequest) = calls.loginWithDuo(request)
        }
    }

    private fun unusedCalls(): UserRepository = Proxy.newProxyInstance(
        UserRepository::class.java.classLoader, arrayOf(UserRepository::class.java)
    ) { _, method, _ -> throw AssertionError("unexpected call ${method.name}") } as UserRepository

    private fun params(password: String) = EmptyStub().apply {
        login = EMAIL
        email = EMAIL
        this.password = password
    }

    @Test
    fun wrongPasswordIsRefusedAndTheRightOneSignsIn() = runBlocking {
        val form = RegisterAndLoginFormState(EmptyStub())
        val wrong = RegisterAndLoginViewModel(params("wrong"), form, authServer, appData).registerAndLogin()
        val error = (wrong as ResultError).error
        assertTrue("$error", error !is CommonError.DuoAuthLogin)
        assertEquals(400, error.code)
        assertNull(appData.tokenFlow.value)

        val params = params(PASSWORD)
        val ok = RegisterAndLoginViewModel(params, form, authServer, appData).registerAndLogin()
        val session = (ok as ResultOk).result as CommonToken
        assertEquals(session, appData.tokenFlow.value)
        assertEquals(session.token, params.accessToken)
        // A plain login asks for no second-factor code.
        assertEquals(DuoAuthType.NONE, form.primaryStateHolder.first())
    }

    @Test
    fun emptySsidAsksForTheCodeAndOnlyTheIssuedCodeSignsIn() = runBlocking {
        backend.setTwoFactor(EMAIL, true)
        val form = RegisterAndLoginFormState(EmptyStub())
        val params = params(PASSWORD)

        // The login reply has an empty ssid: the step succeeds and asks for an e-mail code.
        assertTrue(RegisterAndLoginViewModel(params, form, authServer, appData).registerAndLogin() is ResultOk)
        assertEquals(DuoAuthType.EMAIL, form.primaryStateHolder.first())
        assertNull(appData.tokenFlow.value)

        // The two-factor step has the code sent, then waits for the code the user types.
        val duo = RegisterAndLoginUseCase2(params, form, authServer, appData)
        val wrongAttempt = async { duo.registerAndLogin() }
        withTimeout(10_000) {
            while (backend.lastTwoFactorCode(EMAIL) == null || form.secondaryStateFlow.subscriptionCount.value == 0) kotlinx.coroutines.delay(20)
        }
        // The code screen: the user types a code that is not the issued one and presses verify.
        val screen = DuoAuthViewModel(form, RouterHolder(Router()))
        screen.code.value = "000000".takeIf { it != backend.lastTwoFactorCode(EMAIL) } ?: "111111"
        screen.onVerifyClick()
        val refused = withTimeout(10_000) { wrongAttempt.await() }
        assertEquals(400, (refused as ResultError).error.code)
        assertNull(appData.tokenFlow.value)

        // Signing in again: the new login's token, the code sent again, and the right code.
        assertTrue(RegisterAndLoginViewModel(params, form, authServer, appData).registerAndLogin() is ResultOk)
        val rightAttempt = async { duo.registerAndLogin() }
        withTimeout(10_000) {
            while (form.secondaryStateFlow.subscriptionCount.value == 0) kotlinx.coroutines.delay(20)
        }
        val again = DuoAuthViewModel(form, RouterHolder(Router()))
        again.code.value = backend.lastTwoFactorCode(EMAIL)
        again.onVerifyClick()
        val signedIn = withTimeout(10_000) { rightAttempt.await() }
        assertTrue("$signedIn", signedIn is ResultOk)
        // The session the two-factor login gives is the app's token from now on.
        val session = appData.tokenFlow.value!!
        assertTrue(session.token.isNotEmpty())
        assertEquals(session.token, params.accessToken)
        // After the attempt the form needs no code any more, so the two-factor screen leaves.
        assertEquals(DuoAuthType.NONE, again.scope.first())
    }

    @Test
    fun leavingTheCodeScreenCancelsTheTwoFactorLogin() = runBlocking {
        backend.setTwoFactor(EMAIL, true)
        val form = RegisterAndLoginFormState(EmptyStub())
        val params = params(PASSWORD)
        RegisterAndLoginViewModel(params, form, authServer, appData).registerAndLogin()

        val attempt = async { RegisterAndLoginUseCase2(params, form, authServer, appData).registerAndLogin() }
        withTimeout(10_000) {
            while (form.secondaryStateFlow.subscriptionCount.value == 0) kotlinx.coroutines.delay(20)
        }
        // The screen's back sends an empty code (LoadSuspendLambda).
        form.secondaryStateFlow.emit("")
        val cancelled = withTimeout(10_000) { attempt.await() }
        assertTrue("$cancelled", (cancelled as ResultError).error is CommonError.DuoAuthCanceled)
        assertNull(appData.tokenFlow.value)
    }

    private companion object {
        const val EMAIL = "login@example.com"
        const val PASSWORD = "secret1"
    }
}
