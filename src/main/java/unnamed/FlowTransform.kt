package unnamed

import com.api.core.backend.repositories.user.models.common.CommonUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The account screen's balance part's state: the real account's balance and its currency sign. */
data class AccountBalanceState(val balance: Double, val currencySign: String)

/**
 * A flow mapped from [source] by [kind] for [owner]. Kind 5 is the account balance part's state
 * (AccountAlertPresenter over the session's user): the user's real balance and currency sign,
 * null while no user is logged in. The other kinds' bodies are not in the first commit and are not
 * built: the constructor refuses them.
 */
class FlowTransform(val kind: Int, val source: Flow<*>, val owner: Any?) : Flow<Any?> {

    init {
        require(kind == 5) { "FlowTransform kind $kind is not built" }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { user ->
            collector.emit((user as CommonUser?)?.let { AccountBalanceState(it.realBalance, it.currencySign) })
        }
    }
}
