package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name as MemberName

/**
 * Pairs a member name with its signature string as one value.
 */
data class NameAndSignature(val name: MemberName, val signature: String)
