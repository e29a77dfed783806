/*
 * Routes one kind of deeplink, picked by navigationType, to its screens. That number sets both the
 * key this handler advertises and the branch handle takes: 0–5 take a Unit payload and go through
 * navigate, and other values take support-chat data. Branches act through
 * deeplinkManagerCallbacks, mostly calling prepare before changing the router.
 */
package unnamed

import com.api.core.deeplinks.models.SupportChatDeeplinkData
import kotlin.Unit

class DeeplinkNavigationHandler(
    private val deeplinkManagerCallbacks: DeeplinkManagerCallbacks,
    private val navigationType: Int
) : KeyedHandler<DeeplinkDestination, Any> {

    /**
     * Numbers outside 0–6 fall back to the account-activation key; for example, navigationType 9
     * yields NAVIGATE_TO_ACCOUNT_ACTIVATION.
     */
    override val key: DeeplinkDestination = when (navigationType) {
        0 -> DeeplinkDestination.NAVIGATE_TO_ACCOUNT_ACTIVATION
        1 -> DeeplinkDestination.NAVIGATE_TO_RE_REGISTRATION
        2 -> DeeplinkDestination.NAVIGATE_TO_DEPOSIT
        3 -> DeeplinkDestination.NAVIGATE_TO_PLATFORM
        4 -> DeeplinkDestination.NAVIGATE_TO_ASSET_SELECTION
        5 -> DeeplinkDestination.NAVIGATE_TO_ROBOT
        6 -> DeeplinkDestination.NAVIGATE_TO_SUPPORT_CHAT
        else -> DeeplinkDestination.NAVIGATE_TO_ACCOUNT_ACTIVATION
    }

    override suspend fun handle(data: Any) {
        when (navigationType) {
            0, 1, 2, 3, 4, 5 -> {
                // The cast throws ClassCastException unless the payload is Unit, so these
                // destinations accept no data.
                data as Unit
                navigate()
            }
            else -> {
                // Reached for 6 and for every number outside 0–5; a payload that is not
                // SupportChatDeeplinkData throws here.
                val chatData = data as SupportChatDeeplinkData
                deeplinkManagerCallbacks.run {
                    prepare()
                    router.navigateTo(screens.sessionProvider, false)
                }
            }
        }
    }

    private suspend fun navigate() {
        when (navigationType) {
            0 -> {
                // Account activation is skipped when the account is already activated.
                if (deeplinkManagerCallbacks.stateHolder.appDataFlow.value is Nickname) return
                deeplinkManagerCallbacks.run {
                    prepare()
                    router.navigateTo(screens.authProvider, false)
                }
            }
            1 -> {
                // Re-registration only proceeds for a user our server does not know.
                if (deeplinkManagerCallbacks.stateHolder.appDataFlow.value !is JsonObjectType) return
                deeplinkManagerCallbacks.run {
                    prepare()
                    router.newRootChain(screens.uiProvider, screens.screen(ScreenName.ACCOUNT.value), screens.logProvider)
                }
            }
            // Deposit: the callbacks' deposit step (DepositScreenTrackingAction) opens the deposit
            // screens for our users.
            2 -> {
                deeplinkManagerCallbacks.run {
                    // Unlike the other branches, this one does not call prepare and changes no
                    // route itself.
                    retryInitialRequests()
                }
            }
            3 -> {
                deeplinkManagerCallbacks.run {
                    prepare()
                    router.newRootChain(screens.uiProvider)
                }
            }
            4 -> {
                deeplinkManagerCallbacks.run {
                    prepare()
                    router.newRootChain(screens.uiProvider, screens.tradingProvider)
                    val dialog = fragments.getFragment(TradingTimeBottomSheet::class.java, ScreenName.TRADING_ASSETS.value)
                    // The trading-time sheet is pushed on top of the trading root that was just
                    // set, so it opens over that screen.
                    router.navigateTo(dialog, false)
                }
            }
            else -> {
                // Only type 5 reaches this branch, because navigate is called only for 0–5 and 0–4
                // have their own cases. It sets the same root as type 4 but opens no sheet.
                deeplinkManagerCallbacks.run {
                    prepare()
                    router.newRootChain(screens.uiProvider, screens.tradingProvider)
                }
            }
        }
    }
}
