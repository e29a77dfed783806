/*
 * Maps a KotlinBuiltIns instance to its primitive Boolean KotlinType, as a singleton that can be
 * passed wherever a (KotlinBuiltIns) -> KotlinType function is expected.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns

/** Returns the built-in boolean type of the given builder. */
object `BooleanTypeLookup` : (KotlinBuiltIns) -> KotlinType {
    override fun invoke(builder: KotlinBuiltIns): KotlinType {
        // The lookup uses only the passed-in builtins and keeps no state, so each call's result
        // comes from its argument.
        val kotlinBooleanType = builder.getPrimitiveKotlinType(PrimitiveType.BOOLEAN)

        return kotlinBooleanType
    }
}
