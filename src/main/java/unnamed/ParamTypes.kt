package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier

/**
 * The nullability qualifiers the predefined Java signatures are enhanced with (kotlin-reflect's
 * own are private): [BASE_QUALIFIERS] not platform (not null), [SECONDARY_QUALIFIERS] not
 * nullable (not null, also for a type parameter), [RETURN_QUALIFIERS] nullable.
 */
object ParamTypes {
    @JvmField
    val BASE_QUALIFIERS = JavaTypeQualifiers(NullabilityQualifier.NOT_NULL, null, false, false)

    @JvmField
    val SECONDARY_QUALIFIERS = JavaTypeQualifiers(NullabilityQualifier.NOT_NULL, null, true, false)

    @JvmField
    val RETURN_QUALIFIERS = JavaTypeQualifiers(NullabilityQualifier.NULLABLE, null, false, false)
}
