package unnamed

import com.robot.iq.StartedApp
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The server time from the started app (no sign-in), on a stand-in whose clock runs a day
 * ahead of the device's: the start-up sync and the socket's time-sync pushes (TimeFlowUpdater,
 * started by the session reset) keep the app's server time on the server's clock, which the asset
 * windows and the trades' time to end read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["start.servertime"])
class ServerTimeFromAppTest {
    private val app = StartedApp { backend, _ -> backend.advanceClock(Duration.ofDays(1)) }

    @After
    fun stop() = app.close()

    @Test
    fun theAppKeepsTheServersTime() {
        val serverTime = app.activity.appDataRepository.serverTime
        app.await("the server's time") { serverTime.value?.takeIf { Math.abs(it - app.backend.now()) < 3_000 } }
        // the server's clock moves on an hour: its next push carries the app's time with it
        app.backend.advanceClock(Duration.ofHours(1))
        app.await("the server's time an hour on") { serverTime.value?.takeIf { Math.abs(it - app.backend.now()) < 3_000 } }
    }
}
