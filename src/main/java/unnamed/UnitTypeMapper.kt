package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.types.SimpleType as ProfileSettings

/**
 * As a function object it can be passed wherever a (KotlinBuiltIns) -> ProfileSettings is expected.
 */
object UnitTypeMapper : (KotlinBuiltIns) -> ProfileSettings {
    override operator fun invoke(builder: KotlinBuiltIns): ProfileSettings {
        return builder.unitType
    }
}
