/*
 * Pairs an enum constant with an optional schema name as a user expression.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

class EnumValueHolder(
    schemaId: Name?,
    val value: Enum<*>,
) : UserExpressionBase(schemaId), UserHolder
