package unnamed

import androidx.test.core.app.ApplicationProvider
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The site's pages open in the app's language (AppUrls over the app's language list,
 * SupportedEventsProvider): the path's language is the app's when the app offers it, English
 * otherwise; Chinese pages are under "cn"; the domain is the stand-in server's config's.
 */
@RunWith(RobolectricTestRunner::class)
class SitePagesLanguageTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private lateinit var session: BackendSession
    private lateinit var urls: AppUrls
    private lateinit var domain: String
    private val deviceLocale = Locale.getDefault()

    @Before
    fun start() = runBlocking {
        session = BackendSession.signedOut()
        domain = session.loadConfig().domain
        urls = AppUrls(session.appData, SupportedEventsProvider(), context)
    }

    @After
    fun stop() {
        Locale.setDefault(deviceLocale)
        session.close()
    }

    @Test
    fun pagesFollowTheAppLanguage() = runBlocking {
        Locale.setDefault(Locale("ru", "RU"))
        assertEquals("https://$domain/ru/verification", urls.verificationUrl)
        assertEquals("https://login.$domain/ru/login", urls.loginUrl())

        // Chinese is "zh" in the app and "cn" on the site.
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE)
        assertEquals("https://$domain/cn/verification", urls.verificationUrl)

        // Android keeps Indonesian's old code ("in"); the app offers it as "id".
        Locale.setDefault(Locale("in", "ID"))
        assertEquals("https://$domain/id/verification", urls.verificationUrl)
    }

    @Test
    fun aLanguageTheAppDoesNotOfferGivesEnglishPages() {
        Locale.setDefault(Locale.GERMANY)
        assertEquals("https://$domain/en/verification", urls.verificationUrl)
    }
}
