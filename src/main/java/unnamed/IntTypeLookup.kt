/*
 * A function object that returns the built-ins' Int type, usable wherever a (KotlinBuiltIns) ->
 * KotlinType lookup is expected.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns

object IntTypeLookup : (KotlinBuiltIns) -> KotlinType {
  override operator fun invoke(builder: KotlinBuiltIns) = builder.getPrimitiveKotlinType(PrimitiveType.INT)
}
