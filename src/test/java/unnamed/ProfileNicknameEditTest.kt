package unnamed

import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.user.models.common.CommonAddUserRequest
import com.api.core.backend.repositories.user.models.common.CommonGetUserDataRequest
import com.api.core.backend.repositories.user.models.common.CommonShortUser
import com.api.core.backend.repositories.user.models.common.CommonUser
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The profile's nickname edit as the profile screen drives it (ProfileEditFragment: its commands to
 * NicknamePresenter, the presenter's flows kept collected while the screen is shown) on the stand-in
 * backend: a nickname with a refused character is not saved, a valid one typed and confirmed with
 * the done key is saved on our server.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileNicknameEditTest {
    private lateinit var session: BackendSession
    private lateinit var users: UserRepository2
    private val email = "profile-edit@example.com"
    private val screen = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @Before
    fun start() {
        runBlocking {
            session = BackendSession.open(email) { users = userRepository() }
            val user = (users.getProfile() as ResultOk).result as CommonUser
            session.appData.sessionFlow.value = user
            users.addUser(CommonAddUserRequest(user.id, "US", "USD", email))
        }
    }

    @After
    fun stop() {
        screen.cancel()
        session.close()
    }

    /** The nickname our server keeps for the user (the lookup also marks the user as ours). */
    private fun serverNickname(): String = runBlocking {
        val user = session.appData.sessionFlow.value!!
        val data = users.getUserData(CommonGetUserDataRequest(email, "USD", user.id, "US")) as ResultOk
        (data.result as CommonShortUser).nickname
    }

    @Test
    fun aRefusedNicknameStaysUnsavedAndAValidOneIsSaved() {
        val before = serverNickname()
        val checks = HandleNicknameChangeUseCase()
        val presenter = NicknamePresenter(
            session.appData, AccountVerificationTracker(nothing(), nothing<ReporterApi>()),
            SaveNicknameUseCase(users, session.appData), checks, ShowErrorUseCase(), nothing(), ActivationStateHolder(session.appData),
        )
        listOf(presenter.commands, presenter.results, presenter.createdResults).forEach { it.launchIn(screen) }

        presenter.sendCommand(NicknameChangedAction("bad!name"))
        presenter.sendCommand(ControllerAction())
        awaitValue("the refusal") { checks.nicknameEvents.replayCache.lastOrNull() as? InvalidNickname }
        assertEquals(NicknameError.WrongChar, (checks.nicknameEvents.replayCache.last() as InvalidNickname).type)
        assertEquals(before, serverNickname())

        presenter.sendCommand(NicknameChangedAction("Trader 9"))
        presenter.sendCommand(ControllerAction())
        awaitValue("the saved nickname") { serverNickname().takeIf { it == "Trader 9" } }
        // The app's user takes it once the save's reply is handled on the main thread.
        awaitValue("the app's user's nickname") { session.appData.sessionFlow.value!!.nickname.takeIf { it == "Trader 9" } }
    }
}
