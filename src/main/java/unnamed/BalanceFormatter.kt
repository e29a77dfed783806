package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * What the balance label shows while the user hides the balance, following the app data's loading
 * flag ([loading]): nothing while the data loads, a mask once it is loaded. [kind] is the
 * derivation's number, as the first commit's flow classes carry it.
 */
class BalanceFormatter(private val loading: Flow<Boolean>, val kind: Int) : Flow<BalanceFormatter.HiddenBalance> {

    /** The hidden balance's text. */
    class HiddenBalance(private val text: String) {
        fun getHiddenBalance(): String = text
    }

    override suspend fun collect(collector: FlowCollector<HiddenBalance>) {
        loading.map { HiddenBalance(if (it) "" else MASK) }.collect(collector)
    }

    companion object {
        const val MASK = "******"
    }
}
