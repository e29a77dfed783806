package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.repositories.user.models.common.CommonToken
import com.api.core.backend.repositories.user.models.requests.LoginRequest
import com.api.core.backend.repositories.user.models.requests.RegisterRequest
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.TradingBackend

/** The HTTP clients (BackendApi, UserApiService) against the stand-in server. */
class BackendHttpTest {
    private lateinit var backend: TradingBackend
    private lateinit var api: BackendApi
    private lateinit var auth: UserApiService
    private val gson = Gson()

    @Before
    fun start() {
        backend = TradingBackend.start()
        System.setProperty(BackendHost.PROPERTY, backend.httpUrl())
        val retrofit = Retrofit.Builder()
            .baseUrl(BackendHost.baseUrl("https://api.example/"))
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        api = retrofit.create(BackendApi::class.java)
        auth = retrofit.create(UserApiService::class.java)
    }

    @After
    fun stop() {
        System.clearProperty(BackendHost.PROPERTY)
        backend.close()
    }

    private fun register(email: String, password: String) = RegisterRequest(
        email, password, "en", null, null, "USD", null, null, null, null, null, null
    )

    /** The app's request helper, as the repositories run their calls through it. */
    private val requests = object : RequestApi {}

    @Test
    fun registerGivesSessionTokenAndARepeatFailsAsEmailAlreadyRegistered() = runBlocking {
        val token = api.register(register("a@example.com", "secret1")).toResult() as CommonToken
        assertTrue(token.token.isNotEmpty())

        val repeat = requests.executeWrapped { api.register(register("a@example.com", "secret1")) }
        assertTrue((repeat as ResultError).error is CommonError.EmailAlreadyRegistered)
    }

    @Test
    fun loginGivesSsidAndWrongPasswordIsRefused() = runBlocking {
        api.register(register("b@example.com", "secret1"))
        val url = backend.httpUrl() + "api/v2/login"

        val ok = auth.login(LoginRequest("b@example.com", "secret1", null), url)
        assertEquals("success", ok.code)
        assertTrue((ok.toResult() as CommonToken).token.isNotEmpty())

        val wrong = runCatching { auth.login(LoginRequest("b@example.com", "wrong", null), url) }
            .exceptionOrNull() as HttpException
        assertEquals(400, wrong.code())
    }
}
