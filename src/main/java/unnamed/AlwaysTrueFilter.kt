package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * Accepts every Name, so filtering with it keeps all items.
 */
internal object AlwaysTrueFilter : (Name) -> Boolean {
    override fun invoke(p1: Name): Boolean {
        return true
    }
}
