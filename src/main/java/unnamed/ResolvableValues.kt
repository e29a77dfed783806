/*
 * Expression that carries raw values and resolves them on demand through ValueResolver.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

class ResolvableValues(
    classifierName: Name,
    val values: Array<Any?>
) : BaseExpression(classifierName),
    ValueProvider
{
    fun resolveAll(): List<Any?>
    {
        // Order is kept; a null element throws NullPointerException.
        return values.map { value ->
            ValueResolver.resolve(value!!, null)
        }
    }
}
