/*
 * Predicate object that returns true exactly when its argument is null.
 */
package unnamed

import kotlin.jvm.functions.Function1

private object IsNullPredicate : Function1<Any?, Boolean> {
    override fun invoke(value: Any?): Boolean = value == null
}
