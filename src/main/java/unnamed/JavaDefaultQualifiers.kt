package unnamed

/**
 * definitelyNotNull defaults to true only when the qualifier is NOT_NULL.
 */
data class JavaDefaultQualifiers(
    val nullabilityQualifier: NullabilityQualifierInfo,
    val qualifierApplicabilityTypes: Collection<AnnotationQualifierApplicabilityType>,
    val definitelyNotNull: Boolean = nullabilityQualifier.qualifier == Nullability.NOT_NULL
)
