/*
 * Checks the Robolectric application context, then parseMajorMinor's pairs for a full version, a
 * lone major, a non-numeric minor and null.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app-update prompt compares versions through parseMajorMinor. */
@RunWith(RobolectricTestRunner::class)
class VersionParserTest {
    @Test
    fun parsesMajorAndMinorAndFallsBackToZero() {
        assertEquals("com.robot.iq", ApplicationProvider.getApplicationContext<Context>().packageName)
        assertEquals(10L to 25L, "10.25.1".parseMajorMinor())
        assertEquals(2L to 0L, "2".parseMajorMinor())
        // A non-numeric minor gives 0 while the major 1 is still kept.
        assertEquals(1L to 0L, "1.x.3".parseMajorMinor())
        assertEquals(0L to 0L, (null as String?).parseMajorMinor())
    }
}
