package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name as ClassifierName

/**
 * Pairs a classifier name with the runtime class it refers to.
 */
class ClassExpression(
    className: ClassifierName?,
    @JvmField val klass: Class<*>
) : BaseExpression(className), ClassRefOwner
