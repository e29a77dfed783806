/*
 * Pairs a Kotlin reflection Name with a signature string, compared by value.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

data class NameAndSignature(val name: Name, val signature: String)
