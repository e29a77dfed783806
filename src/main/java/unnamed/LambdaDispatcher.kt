/*
 * A single Function1 over Any? stands in for many small lambdas, and the companion exposes one
 * named singleton for each index it uses. Each branch casts its argument to the type it expects,
 * so calling an instance with the wrong type throws ClassCastException. Some instances call
 * others: STRICT_MODE_INIT fills in the thread and VM policies through THREAD_POLICY_CONFIG and
 * VM_POLICY_CONFIG, and those apply the penalty instances. The pair helpers turn numeric pairs
 * into MPAndroidChart entries.
 */
package unnamed

import android.view.View
import android.widget.Checkable
import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.repositories.user.models.common.CommonShortUser
import com.api.core.backend.repositories.user.models.common.CommonUser
import com.api.resources.RadioIndicatorButton
import com.github.mikephil.charting.data.Entry
import kotlin.Pair

// Several small lambdas share this class; [index] selects the body that [invoke] runs.
class LambdaDispatcher(val index: Int) : Function1<Any?, Any?> {
    /**
     * Branches that only cast and return Unit accept the matching type and throw on any other.
     */
    override fun invoke(p1: Any?): Any? = when (index) {
        // The cast to View runs first, so a non-View argument throws instead of returning false.
        0 -> (p1 as View) is Checkable
        // Returns true for any argument, without casting it.
        1 -> true
        2 -> {
            // The nullable cast lets null through.
            p1 as DismissGate?
            Unit
        }
        3 -> {
            p1 as DismissGate?
            Unit
        }
        4 -> {
            p1 as View
            Unit
        }
        // Removes every double quote, inner ones included; a QuotedValue printing "a"b" gives ab.
        5 -> (p1 as QuotedValue).toString().replace("\"", "")
        6 -> {
            p1 as CommonError
            Unit
        }
        7 -> (p1 as CommonUser).id
        8 -> {
            p1 as Boolean
            Unit
        }
        // A key of "lang" and a value of "en" give "lang=en".
        9 -> (p1 as KeyValue).let { "${it.key}=${it.value}" }
        10 -> p1 as Boolean
        11 -> {
            p1 as ThreadPenaltyConfig
            Unit
        }
        12 -> {
            val policy = p1 as ThreadPolicyConfig
            // Applies the penalty instance to the policy's nested penalty config.
            PENALTY_CONFIG.invoke(policy.penalty)
            Unit
        }
        13 -> {
            p1 as VmPenaltyConfig
            Unit
        }
        14 -> {
            val policy = p1 as VmPolicyConfig
            VM_PENALTY_CONFIG.invoke(policy.penalty)
            Unit
        }
        15 -> {
            val config = p1 as StrictModeConfig
            val threadPolicy = config.threadPolicy
                ?: ThreadPolicyConfig(false, false, false, false, false, false, ThreadPenaltyConfig(false))
            THREAD_POLICY_CONFIG.invoke(threadPolicy)
            // The policy is stored back after configuration, so threadPolicy is never null after
            // this branch.
            config.threadPolicy = threadPolicy
            // VM policy follows the same rule, with its default coming from
            // ConfigFactory.createVmPolicy(false).
            val vmPolicy = config.vmPolicy ?: ConfigFactory.createVmPolicy(false)
            VM_POLICY_CONFIG.invoke(vmPolicy)
            config.vmPolicy = vmPolicy
            Unit
        }
        16 -> {
            p1 as AnalyticsConfig
            Unit
        }
        17 -> {
            p1 as StoreError
            // The error's content is not read; the result always sets FIRST_START to true.
            ConfigFactory.createPreferences(
                arrayOf(PreferenceEntry(PreferenceKeys.booleanKey("FIRST_START"), true))
            )
        }
        18 -> (p1 as CommonUser).suffix
        // A null user yields null instead of throwing.
        19 -> (p1 as CommonShortUser?)?.id
        // Indexes 23 to 25 run the same helpers as 20 to 22.
        20 -> this.isValidPair(p1 as Pair<*, *>)
        21 -> this.toFloat(p1 as Pair<*, *>)
        22 -> this.toEntry(p1 as Pair<*, *>)
        23 -> this.isValidPair(p1 as Pair<*, *>)
        24 -> this.toFloat(p1 as Pair<*, *>)
        25 -> this.toEntry(p1 as Pair<*, *>)
        26 -> p1 is RadioIndicatorButton
        27 -> this.toViewWrapper(p1 as View)
        28 -> this.toViewWrapper(p1 as View)
        else -> (p1 as ValueHolder).value.toString()
    }

    companion object {
        val CHECKABLE_VIEW = LambdaDispatcher(0)

        val RADIO_INDICATOR = LambdaDispatcher(1)

        val DISMISS_GATE_A = LambdaDispatcher(2)

        val DISMISS_GATE_B = LambdaDispatcher(3)

        val UNIT_VIEW_ACTION = LambdaDispatcher(4)

        val QUOTE_STRIPPER = LambdaDispatcher(5)

        val COMMON_ERROR_UNIT = LambdaDispatcher(6)

        val USER_ID_LOOKUP = LambdaDispatcher(7)

        val BOOLEAN_UNIT = LambdaDispatcher(8)

        val EQUALS_PAIR = LambdaDispatcher(9)

        val BOOLEAN_VALUE = LambdaDispatcher(10)

        val PENALTY_CONFIG = LambdaDispatcher(11)

        val THREAD_POLICY_CONFIG = LambdaDispatcher(12)

        val VM_PENALTY_CONFIG = LambdaDispatcher(13)

        val VM_POLICY_CONFIG = LambdaDispatcher(14)

        val STRICT_MODE_INIT = LambdaDispatcher(15)

        val AMPLITUDE_CONFIG = LambdaDispatcher(16)

        val FIRST_START_FLAG = LambdaDispatcher(17)

        val USER_SUFFIX = LambdaDispatcher(18)

        val NULLABLE_SHORT_USER_ID = LambdaDispatcher(19)

        val PAIR_VALID = LambdaDispatcher(20)

        val PAIR_FLOAT_FIRST = LambdaDispatcher(21)

        val PAIR_ENTRY = LambdaDispatcher(22)

        val PAIR_VALID_ALT = LambdaDispatcher(23)

        val PAIR_FLOAT_SECOND = LambdaDispatcher(24)

        val PAIR_ENTRY_ALT = LambdaDispatcher(25)

        val VIEW_WRAPPER = LambdaDispatcher(27)

        val VIEW_WRAPPER_ALT = LambdaDispatcher(28)

        val VALUE_TO_STRING = LambdaDispatcher(29)
    }

    /**
     * Both elements must be Numbers; (0, 5.5) passes, (-1, 3) fails, and (2, NaN) fails because
     * NaN is not finite.
     */
    fun isValidPair(pair: Pair<*, *>): Boolean {
        val left = (pair.first as Number).toFloat()
        val right = (pair.second as Number).toFloat()

        return left >= 0 && right.isFinite()
    }

    /**
     * Only the first element is used; the second is ignored.
     */
    fun toFloat(pair: Pair<*, *>): Float = (pair.first as Number).toFloat()

    /**
     * The first element becomes x and the second y, so (3, 7) gives Entry(3f, 7f).
     */
    fun toEntry(pair: Pair<*, *>): Entry {
        val x = (pair.first as Number).toFloat()
        val y = (pair.second as Number).toFloat()

        return Entry(x, y)
    }

    fun toViewWrapper(view: View): ViewWrapper = ViewWrapper.bind(view)
}
