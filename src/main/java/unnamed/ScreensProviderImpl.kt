package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Provider

/**
 * The app's screens provider: each screen is the one the app registers in [providers] under its
 * [ScreenName] value; [fragmentProviders] are the fragments the screens made on first use are
 * built from (cached in [entries] by the routers that make them).
 */
class ScreensProviderImpl(
    providers: Map<String, @JvmSuppressWildcards FragmentKey>,
    override val fragmentProviders: Map<Class<out Fragment>, @JvmSuppressWildcards Provider<out ScreenFragment>>,
) : ScreensProvider(providers) {

    /** The screens made on first use, by their fragment class's canonical name (the routers' names for [entries]). */
    val screens: LinkedHashMap<String, FragmentKey> get() = entries
    val screenCache: LinkedHashMap<String, FragmentKey> get() = entries

    /** The bottom bar's tabs: support, robot, platform. */
    override val defaultProvider get() = screen(ScreenName.SUPPORT.value)
    override val authProvider get() = screen(ScreenName.ROBOT.value)
    override val pushProvider get() = screen(ScreenName.PLATFORM.value)
    override val syncProvider get() = screen(ScreenName.PLATFORM.value)

    /** The last open screen restored at start: the robot's bets, the stub game. */
    override val storeProvider get() = screen(ScreenName.ROBOT.value)
    override val mediaProvider get() = screen(ScreenName.STUB_GAME.value)

    /** The stub onboarding's next screen once it has been shown. */
    override val analyticsProvider get() = screen(ScreenName.STUB_GAME.value)

    /** The deposit page (the deposit timer and the activation flow check for it). */
    override val billingProvider get() = screen(ScreenName.DEPOSIT.value)
    override val settingsProvider get() = screen(ScreenName.SETTINGS.value)

    /** The support chat (the support chat's deep link opens it). */
    override val sessionProvider get() = screen(ScreenName.CHAT.value)

    /**
     * The deep links' root: the platform (the platform link opens it alone; the robot, the
     * account and its re-registration open over it).
     */
    override val uiProvider get() = screen(ScreenName.PLATFORM.value)
    override val logProvider get() = screen(ScreenName.RE_REGISTRATION.value)

    /** Opened again by the main activity's refresh. */
    override val searchProvider get() = screen(ScreenName.PLATFORM.value)

    /** Screens no caller reads under these names. */
    override val cacheProvider get() = screen(ScreenName.ACCOUNT.value)
    override val networkProvider get() = screen(ScreenName.TUTORIAL.value)
    override val storageProvider get() = screen(ScreenName.ACTIVATION.value)
    override val configProvider get() = screen(ScreenName.ACCOUNT_SELECTION.value)
    override val fileProvider get() = screen(ScreenName.KNOWLEDGE_BASE.value)
    override val locationProvider get() = screen(ScreenName.WELCOME_CHAT.value)
    override val themeProvider get() = screen(ScreenName.POST_ONBOARDING.value)
    override val notificationProvider get() = screen(ScreenName.STORIES.value)

    /**
     * The page of the fragment [T], named [name] (a [ScreenName] value): its screen is made on first
     * use from [T]'s provider and kept, as [fragmentScreen] makes it (the trading screen's pages).
     */
    inline fun <reified T : Fragment> get(name: String): ScreenPage = ScreenPage(fragmentScreen(name, T::class.java))
}

/** A page a screen shows in its pager (the trading screen's chart and platform): the [screen] its fragment is. */
class ScreenPage(val screen: FragmentKey)

/** The routers' names for the app's screens provider. */
typealias AppScreens = ScreensProviderImpl
typealias AuthFragmentProvider = ScreensProviderImpl
