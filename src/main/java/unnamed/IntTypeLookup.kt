package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns as TypeBuilder

/**
 * Function object returning the INT primitive type from the builder.
 */
object IntTypeLookup : (TypeBuilder) -> KotlinType {
  override operator fun invoke(builder: TypeBuilder) = builder.getPrimitiveKotlinType(PrimitiveType.INT)
}
