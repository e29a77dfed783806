/*
 * Each instance uses a fixed index to pick how every incoming value is cast, and then whether it
 * is mapped, forwarded or dropped before reaching the wrapped downstream collector. Nothing is
 * buffered or kept between calls, so output order follows input order.
 */
package unnamed

import com.api.core.backend.domain.models.responseModels.CommonAccounts
import com.api.core.backend.repositories.user.models.common.CommonShortUser
import com.api.core.backend.repositories.user.models.common.CommonUser
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that maps or filters each value according to [index]
 * before passing it on to [downstream].
 */
class SuspendingCallback(val downstream: FlowCollector<Any?>, val index: Int) : FlowCollector<Any?> {

    /**
     * The casts are unchecked, so a value of the wrong type throws ClassCastException instead of
     * being skipped.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Any index outside 0 to 28 reaches the else branch, which behaves like index 28.
        when (index) {
            0 -> {
                // A null source stays null and never reaches the mapper.
                val entity = value as SourceEntity?
                downstream.emit(if (entity != null) SourceEntityMapper.map(entity) else null)
            }
            1 -> downstream.emit(value as CommonShortUser? != null)
            // This is true only for three or more accounts, so exactly 2 accounts emit false.
            2 -> downstream.emit((value as CommonAccounts).accounts.size > 2)
            // Only true passes; false values are dropped and nothing is emitted for them.
            3 -> if (value as Boolean) downstream.emit(value)
            4 -> downstream.emit((value as ScreenState).copy(isUpdated = true))
            5 -> if (value as Boolean) downstream.emit(value)
            6 -> downstream.emit((value as ScreenState).text)
            7 -> {
                // Prefer the custom value, fall back to the default one
                val info = value as CountInfo?
                downstream.emit(info?.customValue ?: info?.defaultValue)
            }
            8 -> if (value as Boolean) downstream.emit(value)
            // This is the inverse filter: only false passes.
            9 -> if (!(value as Boolean)) downstream.emit(value)
            10 -> if (!(value as Boolean)) downstream.emit(value)
            11 -> downstream.emit((value as CommonUser).amount)
            12 -> downstream.emit((value as CommonUser).secondaryAmount)
            13 -> downstream.emit((value as ValueHolder).value)
            14 -> downstream.emit((value as CommonUser).amount)
            15 -> downstream.emit((value as CommonUser).secondaryAmount)
            16 -> if (!(value as Boolean)) downstream.emit(value)
            // An empty string is dropped, while "a" passes unchanged.
            17 -> if ((value as String).length > 0) downstream.emit(value)
            18 -> if ((value as TextEntry).text.length > 0) downstream.emit(value)
            19 -> if ((value as List<*>).isNotEmpty()) downstream.emit(value)
            20 -> downstream.emit(value as CommonUser? != null)
            21 -> downstream.emit((value as CommonUser?)?.isEnabled)
            22 -> downstream.emit((value as CommonUser?)?.id?.toString())
            // This emits false while loading and true for every other state.
            23 -> downstream.emit(value as ContentState !is ContentStateLoading)
            24 -> downstream.emit((value as CommonUser?)?.info)
            25 -> if (value as Boolean) downstream.emit(value)
            26 -> downstream.emit((value as List<*>).isEmpty())
            27 -> downstream.emit((value as List<*>).isEmpty())
            // Each string must parse as a Long or toLong throws NumberFormatException, so
            // {"7","12"} emits [7, 12] in the set's iteration order.
            28 -> downstream.emit((value as Set<String>).map { it.toLong() })
            else -> downstream.emit((value as Set<String>).map { it.toLong() })
        }
    }
}

/** The name SessionLambda (22: the user's id as text) and GeneralUtils give this collector. */
typealias SuspendDispatcher = SuspendingCallback
