package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The distinct filter's "no key seen yet" mark (compared by identity). */
object Symbols {
    @JvmField
    val NONE: Any = Any()
}

/** Whether two keys count as the same (the distinct filter drops a value whose key is the same as the last one's). */
fun interface DistinctEquality {
    fun areEquivalent(old: Any?, new: Any?): Boolean

    companion object {
        /** Plain equality. */
        @JvmField
        val DEFAULT: DistinctEquality = DistinctEquality { old, new -> old == new }
    }
}

/** The distinct filter's key selectors. */
object DistinctKey {
    /** The value itself is its key. */
    @JvmField
    val DEFAULT: (Any?) -> Any? = { it }
}

/**
 * [upstream] with each value dropped whose key ([keySelector]) is [equivalence]-equal to the last
 * passed value's: TutorialSuspendLambda's case 10 is the collector, a fresh last-key slot per
 * collection.
 */
class DistinctFlow(
    val upstream: Flow<*>,
    val keySelector: (Any?) -> Any?,
    val equivalence: DistinctEquality = DistinctEquality.DEFAULT
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val previousKey = ValueRef()
        previousKey.value = Symbols.NONE
        upstream.collect(TutorialSuspendLambda(this, previousKey, collector))
    }
}
