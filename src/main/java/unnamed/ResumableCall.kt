/*
 * Reshapes each value one upstream flow emits before it reaches delegate. The label is fixed when
 * the object is built, so an instance applies one rule for its whole life: cast the value to the
 * type that rule expects, then forward a mapped value, forward the value itself, or drop it. A
 * value of the wrong type makes the cast throw inside emit.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.app_data.models.CommonConfig
import com.api.core.backend.repositories.user.models.common.CommonShortUser
import com.api.core.backend.repositories.user.models.common.CommonUser
import kotlinx.coroutines.flow.FlowCollector

// Maps or filters each value by the operation picked with label, then passes it on to delegate.
class ResumableCall(
    val delegate: FlowCollector<Any?>,
    val label: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (label) {
            // Only true values get through here and in label 15, while the else branch passes only
            // false.
            0 -> if (value as Boolean) delegate.emit(value)
            // valueOf throws IllegalArgumentException for a string that is not a NotificationsAvailability
            // name, failing the collecting flow.
            1 -> delegate.emit((value as CommonUser?)?.id ?: 0L)
            2 -> delegate.emit(
                if (value as JsonValue? !is JsonValue.JsonObject) {
                    ResourceText(R.string.deposit_text)
                } else {
                    ResourceText(R.string.create_new_account_button)
                }
            )
            3 -> delegate.emit((value as CommonConfig).isChatShow)
            4 -> delegate.emit(
                (value as CommonUser?).let { UserIdAndEmail(it?.id?.toString(), it?.email) }
            )
            // Compared with equals, so null gives false.
            5 -> delegate.emit(value as ComparableValue? == ComparatorHolder)
            6 -> delegate.emit(!(value as Boolean))
            7 -> value as Boolean
            8 -> if ((value as AnimationHelper).count > 0) delegate.emit(value)
            // First becomes a Long and second is narrowed to Float through Double; for example,
            // Pair(5, 2.5) gives CandleEntry(5L, 2.5f).
            9 -> delegate.emit((value as Pair<*, *>).let { CandleEntry((it.first as Number).toLong(), (it.second as Number).toDouble().toFloat()) })
            10 -> delegate.emit((value as Pair<*, *>).let { CandleEntry((it.first as Number).toLong(), (it.second as Number).toDouble().toFloat()) })
            11 -> delegate.emit((value as Pair<*, *>).let {
                // The array must hold at least three values, or the index read throws.
                ColorTripleContinuation((it.first as Number).toLong(), (it.second as DoubleArray)[0].toFloat(), (it.second as DoubleArray)[1].toFloat(), (it.second as DoubleArray)[2].toFloat())
            })
            12 -> delegate.emit((value as Pair<*, *>).let {
                // The Long taken from first is passed as the last argument here.
                DualValueCandleEntry((it.second as DoubleArray)[0].toFloat(), (it.second as DoubleArray)[1].toFloat(), (it.first as Number).toLong())
            })
            13 -> delegate.emit((value as Pair<*, *>).let {
                // The array values are read in the order 0, 2, 1, so the second and third swap
                // places.
                RectContinuation((it.first as Number).toLong(), (it.second as DoubleArray)[0].toFloat(), (it.second as DoubleArray)[2].toFloat(), (it.second as DoubleArray)[1].toFloat())
            })
            14 -> delegate.emit(value as BetAttemptInfo? == shortUserComparator)
            15 -> if (value as Boolean) delegate.emit(value)
            16 -> if ((value as AnimationHelper).count > 0) delegate.emit(value)
            17 -> if (value is ErrorEvent) delegate.emit(value)
            18 -> delegate.emit((value as ResultOk).result)
            // The string must match a constant name exactly, including case.
            19 -> delegate.emit(NotificationsAvailability.valueOf(value as String))
            20 -> delegate.emit(value as ErrorBase? is ErrorFailure)
            // True only when no user is present.
            21 -> delegate.emit(value as CommonShortUser? == null)
            22 -> delegate.emit((value as CommonUser?)?.id)
            23 -> delegate.emit((value as CommonUser?)?.email)
            24 -> delegate.emit((value as CommonUser?)?.country)
            // Both a null user and a null isVerified give false.
            25 -> delegate.emit((value as CommonUser?)?.isVerified == true)
            26 -> delegate.emit(value as JsonValue? !is JsonValue.JsonObject)
            27 -> delegate.emit(value as LoginAction? == LoginAction.LOGIN)
            // A blank string that holds spaces still gives false.
            28 -> delegate.emit((value as String).isEmpty())
            else -> if (!(value as Boolean)) delegate.emit(value)
        }
    }
}
