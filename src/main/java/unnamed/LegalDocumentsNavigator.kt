/*
 * Handles RegistrationCallback requests by turning each legal-document request into navigation.
 * Five methods build a fragment screen from a ScreenName value and a fragment class through
 * screensProvider, then pass it to router.navigateTo with false. openUrlInBrowser instead leaves
 * the app through an ACTION_VIEW intent.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.api.feature.analytics.reporters.ReporterApi

class LegalDocumentsNavigator(
    val router: Router,
    val screensProvider: ScreensProvider,
    val reporter: ReporterApi,
    val context: Context,
    val urlsProvider: UrlsProvider
) : RegistrationCallback {

    override fun openUrlInBrowser() {
        // The URL comes from urlsProvider on every call, so a changed value takes effect the next
        // time the method is called.
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(urlsProvider.browserUrl())
        )
        // If no installed app can handle the intent, startActivity throws
        // ActivityNotFoundException; nothing here catches it, so it reaches the caller.
        context.startActivity(intent)
    }

    override fun openBotTermsAndConditions() = router.navigateTo(
        screensProvider.fragmentScreen(
            ScreenName.BOT_TERMS_AND_CONDITIONS.value,
            TermsAndConditionsFragment::class.java
        ),
        false
    )

    override fun openVpnInstruction() {
        val screenKey = screensProvider.fragmentScreen(
            ScreenName.VPN_INSTRUCTION.value,
            VpnInstructionScreenFragment::class.java
        )
        router.navigateTo(screenKey, false)
        // This runs only after navigateTo returns normally, so the VPN screen event is not sent if
        // navigation throws.
        reporter.trackEvent(AnalyticsEvent.SCREEN_VPN, null)
    }

    /**
     * The platform privacy policy opens TermsAndPrivacyFragment, while the bot privacy policy
     * below opens PrivacyPolicyFragment, so keep each ScreenName paired with its class when
     * editing.
     */
    override fun openPlatformPrivacyPolicy() = router.navigateTo(
        screensProvider.fragmentScreen(
            ScreenName.PLATFORM_PRIVACY_POLICY.value,
            TermsAndPrivacyFragment::class.java
        ),
        false
    )

    override fun openBotPrivacyPolicy() = router.navigateTo(
        screensProvider.fragmentScreen(
            ScreenName.BOT_PRIVACY_POLICY.value,
            PrivacyPolicyFragment::class.java
        ),
        false
    )

    override fun openPlatformTermsAndConditions() = router.navigateTo(
        screensProvider.fragmentScreen(
            ScreenName.PLATFORM_TERMS_AND_CONDITIONS.value,
            PlatformTermsAndConditionsFragment::class.java
        ),
        false
    )
}
