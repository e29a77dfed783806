/*
 * Runs the Retrofit clients from backendRetrofit against a TradingBackend started for each test.
 * start publishes the backend's URL through BackendHost.PROPERTY before it builds the clients.
 * stop clears that property and closes the backend, so no test inherits another test's server.
 * Registration and login are checked for both tokens and refusals, and the last test checks which
 * scheme the session token client uses when no backend is set.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.repositories.user.models.common.CommonToken
import com.api.core.backend.repositories.user.models.common.CommonSessionTokenRequest
import com.api.core.backend.repositories.user.models.requests.LoginRequest
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import stubs.backend.TradingBackend

/** The HTTP clients (BackendApi, UserApiService) against the stand-in server. */
class BackendHttpTest {
    private lateinit var backend: TradingBackend
    private lateinit var api: BackendApi
    private lateinit var auth: UserApiService

    @Before
    fun start() {
        backend = TradingBackend.start()
        // This must be set before backendRetrofit runs, because it takes its base URL from
        // BackendHost when the Retrofit instance is built.
        System.setProperty(BackendHost.PROPERTY, backend.httpUrl())
        val retrofit = backendRetrofit()
        api = retrofit.create(BackendApi::class.java)
        auth = retrofit.create(UserApiService::class.java)
    }

    @After
    fun stop() {
        System.clearProperty(BackendHost.PROPERTY)
        backend.close()
    }

    /** The app's request helper, as the repositories run their calls through it. */
    private val requests = object : RequestApi {}

    @Test
    fun registerGivesSessionTokenAndARepeatFailsAsEmailAlreadyRegistered() = runBlocking {
        val token = api.register(registration("a@example.com")).toResult() as CommonToken
        assertTrue(token.token.isNotEmpty())

        // The repeat goes through the request helper, which the test expects to return a
        // ResultError of EmailAlreadyRegistered instead of a token.
        val repeat = requests.executeWrapped { api.register(registration("a@example.com")) }
        assertTrue((repeat as ResultError).error is CommonError.EmailAlreadyRegistered)
    }

    @Test
    fun loginGivesSsidAndWrongPasswordIsRefused() = runBlocking {
        api.register(registration("b@example.com"))
        val url = backend.httpUrl() + "api/v2/login"

        val ok = auth.login(LoginRequest("b@example.com", "secret1", null), url)
        assertEquals("success", ok.code)
        assertTrue((ok.toResult() as CommonToken).token.isNotEmpty())

        // A wrong password makes login throw HttpException; runCatching catches it, and its status
        // must be 400.
        val wrong = runCatching { auth.login(LoginRequest("b@example.com", "wrong", null), url) }
            .exceptionOrNull() as HttpException
        assertEquals(400, wrong.code())
    }

    @Test
    fun theSessionTokenClientGoesOverHttpsWhenNoBackendIsSet() = runBlocking {
        System.clearProperty(BackendHost.PROPERTY)
        var sent: HttpUrl? = null
        // Notes the request's address and stops it before anything is sent.
        val stop = Interceptor { chain -> sent = chain.request().url; throw IOException("not sent") }
        // The interceptor provider hands back stop, which records the URL and aborts with an
        // IOException. runCatching on the next line swallows that failure, so only the recorded
        // sent value is checked.
        val tokens = ApiServiceProvider(Logger(), javax.inject.Provider<Interceptor> { stop }, 0).get() as SessionTokenApi
        runCatching { tokens.getSessionToken(CommonSessionTokenRequest("a@example.com", "secret1"), "session") }
        assertEquals("https", sent?.scheme)
    }
}
