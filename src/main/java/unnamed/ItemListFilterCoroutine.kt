/*
 * Rewrites a list of FAQ items as a three-argument suspend lambda. invoke builds a fresh instance
 * bound to the continuation passed as its third argument, stores the list and flag in its fields,
 * and runs invokeSuspend at once. With no suspension point, the rewritten list comes back
 * directly. The flag drops the activate-account question; the experiment drops the
 * platform-account question and gives the activate-account one an answer that names the platform.
 */
package unnamed

import kotlin.jvm.functions.Function3
import kotlin.coroutines.Continuation

class ItemListFilterCoroutine(val resourceProvider: DepositValuesManager, completion: Continuation<FaqItemUi>?): SuspendLambdaBase(3, completion), Function3<Any?, Any?, Any?, Any?> {
    lateinit var items: List<FaqItemUi>
    var filterEnabled: Boolean = false
    override fun invokeSuspend(result: Any?): Any? {
        var itemList = items
        val localeResourceManager = resourceProvider
        if (filterEnabled) {
            itemList = itemList.filter { item -> item.questionTextRes != StringResources.how_to_activate_my_acc_title }
        }
        // When the flag was set, the activate-account item is already gone at this point, so only
        // the platform-account removal takes effect.
        if (localeResourceManager.disableNotOurAccountExperiment.isEnabled()) {
            itemList = itemList.mapNotNull { item ->
                when (item.questionTextRes) {
                    StringResources.which_platform_account_title -> null
                    // Same item, but with the answer text that names the platform
                    StringResources.how_to_activate_my_acc_title -> FaqItemUi(
                        item.itemType,
                        item.questionTextRes,
                        StringResources.how_to_activate_account_exnova,
                        item.iconRes,
                        listOf(localeResourceManager.context.getString(AppStringRes.platform_name)),
                        item.argsQuestion
                    )
                    else -> item
                }
            }
        }
        return itemList
    }
    override fun invoke(fence: Any?, spinner: Any?, section: Any?): Any? {
        // A new instance for each call keeps items and filterEnabled from being shared between
        // calls.
        val continuation = ItemListFilterCoroutine(resourceProvider, section as Continuation<FaqItemUi>)
        continuation.items = fence as List<FaqItemUi>
        continuation.filterEnabled = spinner as Boolean
        return continuation.invokeSuspend(Unit)
    }
}
