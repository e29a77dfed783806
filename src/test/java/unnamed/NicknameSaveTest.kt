/*
 * Checks that saving a nickname through SaveNicknameUseCase reaches both the server's user data
 * and the user held in the app's session flow. Before each test, a session is opened for one
 * email, the profile's user is put into sessionFlow, and that user is registered with addUser.
 * serverNickname then reads the nickname back with getUserData, using the same email, currency, id
 * and country.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.user.models.common.CommonAddUserRequest
import com.api.core.backend.repositories.user.models.common.CommonGetUserDataRequest
import com.api.core.backend.repositories.user.models.common.CommonShortUser
import com.api.core.backend.repositories.user.models.common.CommonUser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The nickname edit (account jobs): SaveNicknameUseCase saves the new nickname on our server
 * (POST /v2/user/edit through the app's user repository), where the user's data then carries it,
 * as does the app's user.
 */
@RunWith(RobolectricTestRunner::class)
class NicknameSaveTest {
    private lateinit var session: BackendSession
    private lateinit var users: UserRepository2
    private val email = "nick-edit@example.com"

    @Before
    fun start() = runBlocking {
        // The block passed to open must assign users, because the next line calls getProfile on
        // it.
        session = BackendSession.open(email) { users = userRepository() }
        val user = (users.getProfile() as ResultOk).result as CommonUser
        // Both serverNickname and the use case read the user from this flow, so it is filled
        // before any test runs.
        session.appData.sessionFlow.value = user
        assertTrue(users.addUser(CommonAddUserRequest(user.id, "US", "USD", email)) is ResultOk<*>)
    }

    @After
    fun stop() = session.close()

    private suspend fun serverNickname(): String {
        // This throws if sessionFlow still holds null.
        val user = session.appData.sessionFlow.value!!
        val data = users.getUserData(CommonGetUserDataRequest(email, "USD", user.id, "US")) as ResultOk
        return (data.result as CommonShortUser).nickname
    }

    @Test
    fun aNewNicknameIsSavedOnTheServerAndInTheAppsUser() = runBlocking {
        val save = SaveNicknameUseCase(users, session.appData)
        assertTrue(save("Trader_7") is ResultOk<*>)
        assertEquals("Trader_7", serverNickname())
        assertEquals("Trader_7", session.appData.sessionFlow.value!!.nickname)
        // The email check shows that the saved user keeps its other fields, not just the new
        // nickname.
        assertEquals(email, session.appData.sessionFlow.value!!.email)
    }
}
