package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * The mode fixes the argument type invoke expects; any other type fails the cast with
 * ClassCastException.
 */
class IntervalFilter(private val period: FqName, private val mode: Int) : LambdaBase(1), Function1<Any?, Boolean> {
    override fun invoke(p1: Any?): Boolean {
        // Mode 0 accepts direct, non-root children of period; any other mode asks the matcher.
        return when (mode) {
            0 -> {
                val m = p1 as FqName;
                !m.isRoot() && m.parent() == period
            }
            else -> {
                val matcher = p1 as NameMatcher
                matcher.matches(period)
            }
        }
    }
}
