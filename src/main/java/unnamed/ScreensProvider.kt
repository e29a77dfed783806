package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Provider

/**
 * Holds a providers map and a separate entries map; entries starts empty and nothing here fills it
 * from providers, so lookups depend on callers populating entries.
 */
abstract class ScreensProvider(val providers: Map<String, FragmentKey>) {
    /**
     * LinkedHashMap keeps insertion order, so iterating entries yields keys in the order they were
     * added.
     */
    val entries : LinkedHashMap<String, FragmentKey> = LinkedHashMap()

    /**
     * Returns null when no entry is registered under the given class name.
     */
    fun findEntry(className : String) = entries[className]

    /**
     * The fragments the screens are built from, by class (the app's fragment providers): a screen
     * made on first use (the account router's profile) is built from its provider and kept in
     * [entries]. None unless the app's screens provider gives them.
     */
    open val fragmentProviders: Map<Class<out Fragment>, @JvmSuppressWildcards Provider<out ScreenFragment>>
        get() = emptyMap()

    /**
     * The screen registered in [providers] under [name] (a [ScreenName] value: the activation
     * account, the withdraw page...); throws when the app registers none under that name.
     */
    fun screen(name: String): FragmentKey = providers[name] ?: error("No screen registered as " + name)

    /**
     * The screen of the fragment [clazz], named [name] (a [ScreenName] value): made on first use from
     * its provider in [fragmentProviders] and kept in [entries] under the class's canonical name, as
     * the routers make theirs; throws when the app gives no provider for [clazz].
     */
    fun fragmentScreen(name: String, clazz: Class<out Fragment>): FragmentKey {
        if (!FragmentScreens.isCached(clazz, entries)) {
            val fragment = fragmentProviders[clazz]?.get()
                ?: throw IllegalStateException(FragmentScreens.errorMessage("No such fragment ", clazz))
            FragmentScreens.cache(fragment, false, 48, entries, FragmentScreens.createScreen(fragment, name, clazz))
        }
        return FragmentScreens.cached(clazz, entries)
    }

    /** The launch screen (the start's progress: the internet, update and session checks). */
    fun getProgressFragmentProvider(): FragmentKey = screen(ScreenName.LAUNCH_APP.value)

    /**
     * Where a sign-in goes when the platform was not shown (RegistrationFlowController): the robot,
     * as the start's route (routeAfterLaunch) and the post-onboarding's end send such a user.
     */
    val defaultScreen: FragmentKey get() = authProvider

    /** The platform screen under the stub game when the game is restored (ScreenType.BANK's screen). */
    val bankProvider: FragmentKey get() = pushProvider

    /** The robot's trading screen, which the deep links to the robot and its asset choice open over the root. */
    val tradingProvider: FragmentKey get() = screen(ScreenName.ROBOT.value)

    /**
     * The onboarding steps' screens: the tutorial, the welcome chat, the post-onboarding, the account
     * choice (the have-an-account question: its presenter, AccountSelectionPresenter, marks the
     * start's SELECT_ACCOUNT step passed).
     */
    fun oldOnboardingKey(): FragmentKey = screen(ScreenName.TUTORIAL.value)
    fun welcomeChatKey(): FragmentKey = screen(ScreenName.WELCOME_CHAT.value)
    fun postOnboardingKey(): FragmentKey = screen(ScreenName.POST_ONBOARDING.value)
    fun selectAccountKey(): FragmentKey = screen(ScreenName.SELECT_HAVE_ACCOUNT.value)

    /** The account-mode selection (ScreenName.ACCOUNT_SELECTION) the main presenter opens after a session change. */
    val selectMode: FragmentKey get() = screen(ScreenName.ACCOUNT_SELECTION.value)

    /**
     * The screens the main presenter closes once a session exists: the re-registration screen (an
     * account deleted) and the password restore screen (readings of the names; the first commit
     * names no delete or restore screen).
     */
    val delete: FragmentKey get() = screen(ScreenName.RE_REGISTRATION.value)
    val restore: FragmentKey get() = screen(ScreenName.FORGET_PASSWORD.value)

    /**
     * Every subclass must supply a key for each provider slot below.
     */
    abstract val defaultProvider: FragmentKey
    abstract val cacheProvider: FragmentKey
    abstract val networkProvider: FragmentKey
    abstract val storageProvider: FragmentKey

    abstract val authProvider: FragmentKey
    abstract val analyticsProvider: FragmentKey
    abstract val logProvider: FragmentKey
    abstract val configProvider: FragmentKey
    abstract val syncProvider: FragmentKey
    abstract val pushProvider: FragmentKey
    abstract val mediaProvider: FragmentKey
    abstract val fileProvider: FragmentKey
    abstract val searchProvider: FragmentKey
    abstract val locationProvider: FragmentKey
    abstract val uiProvider: FragmentKey
    abstract val sessionProvider: FragmentKey
    abstract val billingProvider: FragmentKey
    abstract val storeProvider: FragmentKey
    abstract val settingsProvider: FragmentKey
    abstract val themeProvider: FragmentKey
    abstract val notificationProvider: FragmentKey


}
