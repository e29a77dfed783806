package unnamed

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.app_data.models.CommonConfig
import com.api.core.backend.repositories.app_data.models.CommonConfigRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.TradingBackend

/**
 * The launch's platform-installed check (AppInstallChecker): the trading platform named by the
 * config the app loads from the backend counts as installed only when the package manager knows it.
 */
@RunWith(RobolectricTestRunner::class)
class PlatformInstalledCheckTest {
    private lateinit var backend: TradingBackend
    private lateinit var appData: AppDataRepository
    private lateinit var config: CommonConfig
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val platform = "com.example.platform"

    @Before
    fun start() = runBlocking {
        backend = TradingBackend.start()
        System.setProperty(BackendHost.PROPERTY, backend.httpUrl())
        val backendApi = backendRetrofit()
            .create(BackendApi::class.java)
        val requests = object : RequestApi {}
        appData = AppDataRepository(AppHttpDataSource(backendApi, NetworkVersionDependencies(ConnectionStatusProvider(context), ApplicationVersionProvider(context)), requests), requests)
        config = (appData.getConfig(
            CommonConfigRequest("com.robot.iq", "1.0", "", "", "US", "en", false, false, true, "", "US", "US", "a1", "ad1")
        ) as ResultOk).result
        appData.stateA.value = config.copy(platformPackageName = platform)
    }

    @After
    fun stop() {
        System.clearProperty(BackendHost.PROPERTY)
        backend.close()
    }

    @Test
    fun thePlatformCountsAsInstalledOnlyOnceThePackageIsThere() = runBlocking {
        val checker = AppInstallChecker(context.packageManager, appData)
        assertFalse(checker.isPackageInstalled())

        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = platform
            applicationInfo = ApplicationInfo().apply { packageName = platform }
        })
        assertTrue(checker.isPackageInstalled())
    }
}
