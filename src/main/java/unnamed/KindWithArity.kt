/*
 * Pairs a function type kind with an arity, compared by value.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind

data class KindWithArity(val kind: FunctionTypeKind, val arity: Int) {

}
