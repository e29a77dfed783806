package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name as ClassifierName

/**
 * Accepts every ClassifierName, so filtering with it keeps all items.
 */
internal object AlwaysTrueFilter : (ClassifierName) -> Boolean {
    override fun invoke(p1: ClassifierName): Boolean {
        return true
    }
}
