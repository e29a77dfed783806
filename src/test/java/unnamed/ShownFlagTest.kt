/*
 * Runs ShownFlagUseCase over a Preferences DataStore kept in a TemporaryFolder, so each test
 * starts from an empty file. update returns an IllegalStateException for a refused write instead
 * of throwing it.
 */
package unnamed

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/**
 * The startup's "platform shown" flag (ShownFlagUseCase, the is_shown the config sets and the
 * startup route reads): once true it is never written again, and readShown waits for a write.
 */
class ShownFlagTest {

    @get:Rule val folder = TemporaryFolder()

    /**
     * Cancelled after each test, which ends this test's DataStore.
     */
    private val storeScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * lazy defers building the store until a test body first touches flag, after the
     * TemporaryFolder rule has created its root.
     */
    private val flag by lazy {
        val store = PreferenceDataStoreFactory.create(scope = storeScope) {
            folder.root.resolve("prefs.preferences_pb")
        }
        ShownFlagUseCase(PreferencesRepositoryImpl(store))
    }

    @After fun close() = storeScope.cancel()

    @Test
    fun theFlagOnceTrueIsNotWrittenAgain() = runBlocking {
        // An empty file reads as false.
        assertFalse(flag().first())
        flag.update { true }
        assertTrue(flag().first())

        val refused = flag.update { false }
        assertTrue(refused is IllegalStateException)
        assertTrue(flag().first())
    }

    @Test
    fun readShownWaitsForAWrite() = runBlocking {
        // Read on another dispatcher so the test body can go on while readShown has not emitted;
        // the 200 ms delay gives it time to emit if it were going to.
        val read = async(Dispatchers.Default) { flag.readShown().first() }
        delay(200)
        assertFalse(read.isCompleted)
        flag.update { true }
        assertTrue(withTimeout(5_000) { read.await() })
    }
}
