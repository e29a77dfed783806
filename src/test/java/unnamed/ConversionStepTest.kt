package unnamed

import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.welmefen.core.backend.modelsRequest.SetConversionRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The registration flow's conversion step against the stand-in server: the step (ConversionUseCase,
 * its implementation SaveConversionUseCase) sends the install's attribution over the app's socket
 * executor, the server keeps it for the signed-in user and acknowledges it.
 */
@RunWith(RobolectricTestRunner::class)
class ConversionStepTest {
    private lateinit var session: BackendSession
    private val email = "conversion@example.com"

    @Before
    fun start() = runBlocking { session = BackendSession.open(email) }

    @After
    fun stop() = session.close()

    @Test
    fun conversionReachesTheServerWithTheUsersCountryAsLocation() = runBlocking {
        val useCase = SaveConversionUseCase(session.executor, session.appData)
        useCase.conversion = SetConversionRequest.Message(
            clickUrl = "https://ads.example/click?id=7", clickTime = "1765700000", referId = "42", tr = "spring"
        )
        val step: ConversionUseCase = useCase

        val result = step()

        assertTrue("${(result as? ResultError)?.error?.text}", result is ResultOk)
        val kept = session.backend.conversion(email)
        assertEquals("https://ads.example/click?id=7", kept.get("click_url").asString)
        assertEquals("1765700000", kept.get("ctime").asString)
        assertEquals("42", kept.get("refid").asString)
        assertEquals("spring", kept.get("tr").asString)
        // No location was learnt: the user's country (the device's locale without a config) is sent
        assertEquals(DelayUtils.currentLocale()?.country, kept.get("location").asString)
    }
}
