package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns as TypeBuilder
import kotlin.reflect.jvm.internal.impl.types.SimpleType as ProfileSettings

/**
 * As a function object it can be passed wherever a (TypeBuilder) -> ProfileSettings is expected.
 */
object UnitTypeMapper : (TypeBuilder) -> ProfileSettings {
    override operator fun invoke(builder: TypeBuilder): ProfileSettings {
        return builder.unitType
    }
}
