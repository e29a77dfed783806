package unnamed

import java.io.Serializable

/**
 * Base of the Kotlin lambda classes (Java ones extend kotlin.jvm.internal.Lambda): carries the
 * arity like Lambda does, but has no result type parameter, so a subclass may implement any
 * FunctionN (returning Unit, Any, a view model extra, ...) next to it.
 */
abstract class LambdaBase(private val arity: Int) : Serializable {

    /** Number of arguments the lambda's invoke takes. */
    fun getArity(): Int = arity

    override fun toString(): String {
        val kind = javaClass.genericInterfaces.firstOrNull { it.typeName.startsWith("kotlin.jvm.functions.Function") }
        return kind?.typeName?.removePrefix("kotlin.jvm.functions.") ?: super.toString()
    }
}
