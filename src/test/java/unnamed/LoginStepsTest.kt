package unnamed

import com.api.core.backend.domain.models.requestModels.DuoAuthType
import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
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

/**
 * The login step (LoginRequestHandler, as RegisterAndLoginViewModel) and the
 * two-factor step (BaseDuoAuthRequestUseCase, as DuoAuthRequestUseCaseImpl) with their shared
 * params and second-factor form state, the code typed on the code screen's view model
 * (DuoAuthViewModel), against the stand-in server through the app's user repository
 * (UserRepository2). The plain login (no code asked for) is checked in LoginViewModelTest.
 */
@RunWith(RobolectricTestRunner::class)
class LoginStepsTest {
    private lateinit var session: BackendSession
    private val backend get() = session.backend
    private lateinit var users: UserRepository
    private lateinit var appData: AppDataRepository

    @Before
    fun start() = runBlocking {
        session = BackendSession.signedOut(EMAIL)
        session.register(EMAIL, PASSWORD)
        session.newExecutor()
        users = session.userRepository()
        appData = session.appData
    }

    @After
    fun stop() = session.close()

    private fun params(password: String) = EmptyStub().apply {
        login = EMAIL
        email = EMAIL
        this.password = password
    }

    @Test
    fun emptySsidAsksForTheCodeAndOnlyTheIssuedCodeSignsIn() = runBlocking {
        backend.setTwoFactor(EMAIL, true)
        val form = RegisterAndLoginFormState(EmptyStub())
        val params = params(PASSWORD)

        // The login reply has an empty ssid: the step succeeds and asks for an e-mail code.
        assertTrue(RegisterAndLoginViewModel(params, form, users, appData).registerAndLogin() is ResultOk)
        assertEquals(DuoAuthType.EMAIL, form.primaryStateHolder.first())
        assertNull(appData.tokenFlow.value)

        // The two-factor step has the code sent, then waits for the code the user types.
        val duo = DuoAuthRequestUseCaseImpl(params, form, users, appData)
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
        assertTrue(RegisterAndLoginViewModel(params, form, users, appData).registerAndLogin() is ResultOk)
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
        RegisterAndLoginViewModel(params, form, users, appData).registerAndLogin()

        val attempt = async { DuoAuthRequestUseCaseImpl(params, form, users, appData).registerAndLogin() }
        withTimeout(10_000) {
            while (form.secondaryStateFlow.subscriptionCount.value == 0) kotlinx.coroutines.delay(20)
        }
        // The screen's back sends an empty code (LoadSuspendLambda).
        form.secondaryStateFlow.emit("")
        val cancelled = withTimeout(10_000) { attempt.await() }
        assertTrue("$cancelled", (cancelled as ResultError).error is CommonError.DuoAuthCanceled)
        assertNull(appData.tokenFlow.value)
    }

    @Test
    fun aRefusedLoginAfterTheRightCodeIsTheTwoFactorStepsError() = runBlocking {
        backend.setTwoFactor(EMAIL, true)
        val form = RegisterAndLoginFormState(EmptyStub())
        val params = params(PASSWORD)
        RegisterAndLoginViewModel(params, form, users, appData).registerAndLogin()

        val attempt = async { DuoAuthRequestUseCaseImpl(params, form, users, appData).registerAndLogin() }
        withTimeout(10_000) {
            while (backend.lastTwoFactorCode(EMAIL) == null || form.secondaryStateFlow.subscriptionCount.value == 0) kotlinx.coroutines.delay(20)
        }
        // The code is right, but the login the app makes with the session it gives is refused.
        backend.setCountryBlocked(true)
        form.secondaryStateFlow.emit(backend.lastTwoFactorCode(EMAIL)!!)
        val refused = withTimeout(10_000) { attempt.await() }
        assertTrue("$refused", refused is ResultError)
        assertNull(appData.tokenFlow.value)
    }

    private companion object {
        const val EMAIL = "login@example.com"
        const val PASSWORD = "secret1"
    }
}
