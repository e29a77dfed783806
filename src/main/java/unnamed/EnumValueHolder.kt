package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name as ClassifierName

/**
 * Holds an enum constant as a user expression under an optional schemaId.
 */
class EnumValueHolder(
    schemaId: ClassifierName?,
    val value: Enum<*>,
) : UserExpressionBase(schemaId), UserHolder
