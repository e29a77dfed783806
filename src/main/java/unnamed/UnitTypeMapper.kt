package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.types.SimpleType

/**
 * As a function object it can be passed wherever a (KotlinBuiltIns) -> SimpleType is expected.
 */
object UnitTypeMapper : (KotlinBuiltIns) -> SimpleType {
    override operator fun invoke(builder: KotlinBuiltIns): SimpleType {
        return builder.unitType
    }
}
