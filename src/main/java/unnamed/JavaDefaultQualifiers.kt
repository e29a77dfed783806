/*
 * Holds a nullability qualifier and the annotation applicability types it covers;
 * definitelyNotNull defaults to true only for a NOT_NULL qualifier.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType

data class JavaDefaultQualifiers(
    val nullabilityQualifier: NullabilityQualifierWithMigrationStatus,
    val qualifierApplicabilityTypes: Collection<AnnotationQualifierApplicabilityType>,
    val definitelyNotNull: Boolean = nullabilityQualifier.qualifier == Nullability.NOT_NULL
)
