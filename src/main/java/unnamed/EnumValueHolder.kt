package unnamed

/**
 * Holds an enum constant as a user expression under an optional schemaId.
 */
class EnumValueHolder(
    schemaId: ClassifierName?,
    val value: Enum<*>,
) : UserExpressionBase(schemaId), UserHolder
