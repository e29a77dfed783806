/*
 * Checks that AppInstallChecker counts the platform package as installed only once Robolectric's
 * package manager knows it. Setup opens a signed-out session and writes the package name into the
 * app data's config state, and the test asks the checker before and after installing that package.
 */
package unnamed

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The launch's platform-installed check (AppInstallChecker): the trading platform named by the
 * config the app loads from the backend counts as installed only when the package manager knows it.
 */
@RunWith(RobolectricTestRunner::class)
class PlatformInstalledCheckTest {
    private lateinit var session: BackendSession
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val platform = "com.example.platform"

    @Before
    fun start() = runBlocking {
        session = BackendSession.signedOut()
        // Keeps the loaded config but replaces its platform package name, so the checker reads
        // this name from stateA.
        session.appData.stateA.value = session.loadConfig().copy(platformPackageName = platform)
    }

    @After
    fun stop() = session.close()

    @Test
    fun thePlatformCountsAsInstalledOnlyOnceThePackageIsThere() = runBlocking {
        val checker = AppInstallChecker(context.packageManager, session.appData)
        // Nothing is installed under this name yet.
        assertFalse(checker.isPackageInstalled())

        // This installs into the same package manager the checker already holds, so the checker
        // sees the package without being rebuilt.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = platform
            applicationInfo = ApplicationInfo().apply { packageName = platform }
        })
        assertTrue(checker.isPackageInstalled())
    }
}
