package unnamed

import com.api.core.backend.domain.models.responseModels.CommonBalances
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.user.models.common.CommonUpdateDemoBalanceRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The demo reset against the stand-in server: the app's user repository (UserRepository2 over
 * BaseUserRepository, its user data source on the trading socket) reads the balances, the demo
 * reset (resetDemo) puts the demo account back to its start, and the real account stays.
 */
@RunWith(RobolectricTestRunner::class)
class DemoResetTest {
    private lateinit var session: BackendSession
    private val backend get() = session.backend
    private lateinit var users: UserRepository2
    private val email = "demo-reset@example.com"

    @Before
    fun start() = runBlocking {
        // The user data source listens to the socket from before it connects
        session = BackendSession.open(email) { users = userRepository() }
    }

    @After
    fun stop() = session.close()

    private suspend fun balances(): CommonBalances = (users.getBalances() as ResultOk).result

    @Test
    fun demoResetRestoresTheDemoStartAndLeavesTheRealAccount() = runBlocking {
        backend.setBalance(email, false, 37.5)
        backend.setBalance(email, true, 120.0)
        assertEquals(37.5, balances().demoBalance.amount, 0.001)

        resetDemo(users, CommonUpdateDemoBalanceRequest(session.appData.tokenFlow.value!!.token))

        // The reset is only sent; the balances read afterwards show it once the server applied it.
        val demo = withTimeout(10_000) {
            var amount = balances().demoBalance.amount
            while (amount == 37.5) {
                delay(50)
                amount = balances().demoBalance.amount
            }
            amount
        }
        assertEquals(10_000.0, demo, 0.001)
        assertEquals(120.0, balances().realBalance.amount, 0.001)
    }
}
