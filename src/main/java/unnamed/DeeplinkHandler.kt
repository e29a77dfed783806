package unnamed

import android.content.Intent
import com.api.core.deeplinks.models.DeeplinkData
import com.api.core.deeplinks.models.OneActionDeeplinkData
import com.api.core.deeplinks.models.PromoCodeDeeplinkData
import com.api.core.deeplinks.models.SupportChatDeeplinkData
import com.google.gson.Gson

class DeeplinkHandler(
    internal val logoutManager: LogoutManager,
    oneActionDeeplinkExecutorsSet: Set<@JvmSuppressWildcards KeyedHandler<DeeplinkDestination, Unit>>,
    private val promoCodeDeeplinkExecutor: KeyedHandler<Any, PromoCodeDeeplinkData>,
    private val navigateToChatDeeplinkExecutor: KeyedHandler<DeeplinkDestination, SupportChatDeeplinkData>
) {
    private val oneActionExecutors =
        oneActionDeeplinkExecutorsSet.associateBy(
            keySelector = { executor -> executor.key.keyName },
            valueTransform = { executor -> executor }
        )

    private val deeplinkTypes = mapOf(
        DeeplinkType.ONE_ACTION.value to OneActionDeeplinkData::class.java,
        DeeplinkType.PROMO_CODE.value to PromoCodeDeeplinkData::class.java,
        DeeplinkType.RECEIVED_SUPPORT_MESSAGE.value to SupportChatDeeplinkData::class.java,
    )

    internal val isEnabled = ChartValueMapper.create(false)
    internal var pendingLink: String? = null
    private val gson = Gson()

    suspend fun handleDeeplink(uriString: String) {
        // The link is kept even when handling is disabled, so a later processDeeplink call can
        // still dispatch it; a newer link overwrites an older unhandled one.
        pendingLink = uriString
        if (isEnabled.value) {
            processDeeplink()
        }
    }

    /** Handles the link data [intent] opens the app with (its "branch_data" extra); an intent without it has none. */
    suspend fun processDeepLink(intent: Intent) = intent.handleBranchData(this)

    suspend fun runWithScope() {
        CoroutineLauncher.launch(Dispatchers2.instance) {
            LogoutListenerRegistrar(this@DeeplinkHandler).register()
        }
    }

    /**
     * Processes a pending deep link and executes the corresponding action
     * based on the deep link type.
     *
     * Once the deep link has been dispatched, the [pendingLink] is cleared.
     */
    suspend fun processDeeplink() {
        // Parsing happens twice: once into the base type to read the type key, then into the
        // concrete class chosen from deeplinkTypes.
        val deeplink = pendingLink ?: return

        // Parse base data to get type
        val baseData = gson.fromJsonOrNull(deeplink, DeeplinkData::class.java) ?: return
        baseData.toString()

        // Unknown types return early and leave pendingLink set, so the same link is retried on the
        // next call.
        val targetClass = deeplinkTypes[baseData.type] ?: return

        val dataObject = gson.fromJsonOrNull(deeplink, targetClass) ?: return

        when (dataObject) {
            is OneActionDeeplinkData -> {
                // Executors are matched by their key name, so two executors sharing a key name
                // leave only the last one in the map.
                val executor = oneActionExecutors[dataObject.action]
                if (executor != null) {
                    executor.handle(Unit)
                } else {
                    // No executor is registered for this action
                    baseData::class.java
                    dataObject::class.java
                    this::class.java
                }
            }

            is PromoCodeDeeplinkData -> {
                dataObject.toString()
                promoCodeDeeplinkExecutor.handle(dataObject)
            }
            is SupportChatDeeplinkData -> {
                navigateToChatDeeplinkExecutor.handle(dataObject)
            }
        }

        // Cleared only after a successful dispatch or an unmatched action; every early return
        // above keeps the link pending.
        pendingLink = null
    }
}

/** Opens the app's deep links (one-action, promo code, support chat), under its injected name. */
typealias DeepLinkManager = DeeplinkHandler

/** The deep-link opener under the name the deposit screen's use case gives it. */
typealias DeeplinkManager = DeeplinkHandler
