/*
 * Pairs a nullable Name, passed to BaseExpression, with a fixed Class reference.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

class ClassExpression(
    className: Name?,
    @JvmField val klass: Class<*>
) : BaseExpression(className), ClassRefOwner
