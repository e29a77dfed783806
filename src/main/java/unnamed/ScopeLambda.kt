/*
 * Wraps one of two operations as a single-argument function: resolving the members found for a
 * name through a declarations cache, or reading between two graph maps with `TextReaders`. The
 * constructor used fixes arity and what the two untyped fields hold. `invoke` casts them back
 * according to arity, so a mismatched argument or field throws `ClassCastException`.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

// arity picks the branch: 0 looks up functions by name, 1 variables, anything else calls readAll
class ScopeLambda : (Any?) -> Any {
    val field: Any?
    val field2: Any?
    val arity: Int

    constructor(declarationsCache: DeclarationsCache?, lookupScope: LookupScope?, arity: Int) {
        this.arity = arity
        field = lookupScope
        field2 = declarationsCache
    }

    /**
     * Fixes arity at 2 so `invoke` takes the `readAll` branch. Here `field2` is the first map and
     * the invoke argument is the second.
     */
    constructor(textReaders: TextReaders?, state: MutableGraphMap?) {
        arity = 2
        field = textReaders
        field2 = state
    }

    override fun invoke(p1: Any?): Any {
        return when (arity) {
            0 -> resolveCollection(p1 as Name)
            1 -> resolveCollection(p1 as Name)
            else -> {
                val second = p1 as MutableGraphMap
                val textReaders = field as TextReaders
                val first = field2 as MutableGraphMap
                textReaders.readAll(first, second)
                // Returns `Unit` because the function type needs a non-null `Any` result.
                Unit
            }
        }
    }

    fun resolveCollection(name: Name): Collection<*> {
        // Arity 0 looks up functions. Every other arity, including 1, looks up variables.
        return when (arity) {
            0 -> {
                val cache = field2 as DeclarationsCache
                cache.resolveMembers(
                    cache.delegateScope().lookupFunctions(name, ScopeLookupMode.FOR_NON_TRACKED_SCOPE),
                    name
                )
            }

            else -> {
                val cache = field2 as DeclarationsCache
                cache.resolveMembers(
                    cache.delegateScope().lookupVariables(name, ScopeLookupMode.FOR_NON_TRACKED_SCOPE),
                    name
                )
            }
        }
    }
}
