/*
 * Drives ReviewDialogPolicy through its opening states with a real Preferences DataStore kept in a
 * file under the app's files directory. The policy and a CloseDateProvider share one repository
 * over that store, so a close date saved through the provider is the one the policy's cooldown
 * check reads. In each test, updateOpeningState with null acts as a showing with no answer, false
 * puts the dialog off and true accepts it. After each call the test reads the state from the
 * policy's flow, moving from PENDING through OPENING, DELAYED and OPENING_DELAYED to DONE.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Rate the app: the review dialog's policy asks once, and once more three days after the
 * user put it off; accepting (or the second showing) ends it.
 */
@RunWith(RobolectricTestRunner::class)
class RateAppPolicyTest {
    /**
     * Runs the DataStore's work; tearDown cancels it so no store outlives its test.
     */
    private val storeScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private lateinit var closeDate: CloseDateProvider
    private lateinit var policy: ReviewDialogPolicy

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Deleting the file first means no state is saved when a test starts, which is why the
        // first read gives PENDING.
        val file = File(context.filesDir, "rate-test.preferences_pb").apply { delete() }
        val preferences = PreferencesRepositoryImpl(PreferenceDataStoreFactory.create(scope = storeScope) { file })
        closeDate = CloseDateProvider(preferences)
        policy = ReviewDialogPolicy(preferences, closeDate)
    }

    @After
    fun tearDown() {
        storeScope.cancel()
    }

    /**
     * Takes the flow's first value, a single read of the saved state.
     */
    private fun state() = runBlocking { policy.state.first() }

    @Test
    fun putOffOnceThenAskedAgainAfterThreeDays() = runBlocking {
        assertEquals(OpeningState.PENDING, state())
        assertFalse(policy.shouldShowDialog())

        policy.updateOpeningState(null)
        assertEquals(OpeningState.OPENING, state())
        assertTrue(policy.shouldShowDialog())
        policy.updateOpeningState(null)
        assertEquals("no answer leaves it due", OpeningState.OPENING, state())

        // Taken before putting it off, so the saved close date can be checked to be no earlier
        // than this moment.
        val before = System.currentTimeMillis()
        policy.updateOpeningState(false)
        assertEquals(OpeningState.DELAYED, state())
        assertTrue(policy.isDelayed())
        assertTrue(closeDate.closeDate().first()!! >= before)

        policy.updateOpeningState(null)
        assertEquals("not again before the wait is over", OpeningState.DELAYED, state())
        assertFalse(policy.isCooldownElapsed())

        // Sets the close date three days and one second in the past, so the cooldown counts as
        // elapsed without a real wait.
        closeDate.save(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3) - 1000)
        assertTrue(policy.isCooldownElapsed())
        policy.updateOpeningState(null)
        assertEquals(OpeningState.OPENING_DELAYED, state())
        assertTrue(policy.shouldShowDialog())

        // A showing with no answer from OPENING_DELAYED ends in DONE, and a later false does not
        // reopen it.
        policy.updateOpeningState(null)
        assertEquals(OpeningState.DONE, state())
        policy.updateOpeningState(false)
        assertEquals("done stays done", OpeningState.DONE, state())
        assertFalse(policy.shouldShowDialog())
    }

    @Test
    fun ratingWhenFirstAskedEndsIt() = runBlocking {
        policy.updateOpeningState(null)
        policy.updateOpeningState(true)
        assertEquals(OpeningState.DONE, state())
        // Accepting at once never saves a close date, so the provider's flow gives null.
        assertEquals("no close date without putting it off", null, closeDate.closeDate().first())
    }
}
