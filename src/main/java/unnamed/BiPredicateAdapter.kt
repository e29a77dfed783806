/*
 * Adapts a two-argument Kotlin function to BiPredicate; test forwards both arguments unchanged.
 */
package unnamed

import java.util.function.BiPredicate

class BiPredicateAdapter(
    val function: (Any?, Any?) -> Boolean,
) : BiPredicate<Any?, Any?> {

    override fun test(t: Any?, u: Any?): Boolean =
        function(t, u)

}
