package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind as FunctionKind

/**
 * Equality and hashCode use both kind and arity, so it works as a map key.
 */
data class KindWithArity(val kind: FunctionKind, val arity: Int) {

}
