package unnamed

import androidx.test.core.app.ApplicationProvider
import com.api.core.backend.domain.models.requestModels.CommonDuoAuthLoginRequest
import com.api.core.backend.domain.models.requestModels.DuoAuthType
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.user.models.common.CommonForgotPasswordRequest
import com.api.core.backend.repositories.user.models.requests.RegisterRequest
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.TradingBackend

/**
 * Job 4, forgot password: the app's sign-in data source (AppContext) asks the stand-in auth server
 * for a recovery of a registered e-mail, then checks the e-mailed code on the two-factor step; an
 * unknown e-mail and a wrong code are refused. The test's HTTP client sends the auth host's calls
 * (https://auth.<domain>/...) to the stand-in server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    private lateinit var backend: TradingBackend
    private lateinit var auth: AppContext

    @Before
    fun start() = runBlocking {
        backend = TradingBackend.start()
        val local = backend.httpUrl().toHttpUrl()
        val toLocal = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder().scheme(local.scheme).host(local.host).port(local.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()
        val retrofit = Retrofit.Builder()
            .baseUrl(backend.httpUrl())
            .client(toLocal)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
        val requests = object : RequestApi {}
        retrofit.create(BackendApi::class.java)
            .register(RegisterRequest(EMAIL, "secret1", "en", null, null, "USD", null, null, null, null, null, null))
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val appData = AppDataRepository(
            AppHttpDataSource(
                retrofit.create(BackendApi::class.java),
                NetworkVersionDependencies(ConnectionStatusProvider(context), ApplicationVersionProvider(context)),
                requests
            ),
            requests
        )
        auth = AppContext(retrofit.create(UserApiService::class.java), DomainProvider(appData), requests, retrofit.create(BackendApi::class.java))
    }

    @After
    fun stop() = backend.close()

    @Test
    fun recoveryCodeIsCheckedAndAnUnknownEmailRefused() = runBlocking {
        val unknown = auth.forgot(CommonForgotPasswordRequest("nobody@example.com", ""))
        assertTrue("$unknown", unknown is ResultError)

        val asked = auth.forgot(CommonForgotPasswordRequest(EMAIL, ""))
        val challenge = (asked as ResultOk).result
        assertEquals("verify", challenge.code)
        val token = challenge.token!!
        val issued = backend.lastTwoFactorCode(EMAIL)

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
