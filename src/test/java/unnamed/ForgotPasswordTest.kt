package unnamed

import com.api.core.backend.domain.models.requestModels.CommonDuoAuthLoginRequest
import com.api.core.backend.domain.models.requestModels.DuoAuthType
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.user.models.common.CommonForgotPasswordRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Forgot password: the app's sign-in data source (AppContext) asks the stand-in auth server
 * for a recovery of a registered e-mail, then checks the e-mailed code on the two-factor step; an
 * unknown e-mail and a wrong code are refused. The session's HTTP client sends the auth host's
 * calls (https://auth.<domain>/...) to the stand-in server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    private lateinit var session: BackendSession
    private lateinit var auth: AppContext

    @Before
    fun start() = runBlocking {
        session = BackendSession.signedOut(EMAIL)
        session.register()
        auth = AppContext(session.auth, DomainProvider(session.appData), session.requests, session.backendApi)
    }

    @After
    fun stop() = session.close()

    @Test
    fun recoveryCodeIsCheckedAndAnUnknownEmailRefused() = runBlocking {
        val unknown = auth.forgot(CommonForgotPasswordRequest("nobody@example.com", ""))
        assertTrue("$unknown", unknown is ResultError)

        val asked = auth.forgot(CommonForgotPasswordRequest(EMAIL, ""))
        val challenge = (asked as ResultOk).result
        assertEquals("verify", challenge.code)
        val token = challenge.token!!
        val issued = session.backend.lastTwoFactorCode(EMAIL)

        val wrong = "000000".takeIf { it != issued } ?: "111111"
        val refused = auth.forgotPasswordDuoLogin(CommonDuoAuthLoginRequest(wrong, token, DuoAuthType.EMAIL, EMAIL, null))
        assertTrue("$refused", refused is ResultError)

        val confirmed = auth.forgotPasswordDuoLogin(CommonDuoAuthLoginRequest(issued, token, DuoAuthType.EMAIL, EMAIL, null))
        assertEquals("success", (confirmed as ResultOk).result.code)
    }

    private companion object {
        const val EMAIL = "forgot@example.com"
    }
}
