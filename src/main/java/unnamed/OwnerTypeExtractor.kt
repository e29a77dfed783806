/*
 * Gets a parameterized type's owner type, or null when that owner is absent or not itself
 * parameterized.
 */
package unnamed

import java.lang.reflect.ParameterizedType

object OwnerTypeExtractor :
    (ParameterizedType) -> ParameterizedType? {
    override fun invoke(it: ParameterizedType): ParameterizedType? {
        return it.ownerType as? ParameterizedType
    }
}
