package unnamed

/**
 * Pairs a member name with its signature string as one value.
 */
data class NameAndSignature(val name: MemberName, val signature: String)
