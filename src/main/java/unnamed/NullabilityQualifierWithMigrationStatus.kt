package unnamed

/**
 * Data class, so two instances are equal only when both fields match.
 */
internal data class NullabilityQualifierWithMigrationStatus(val qualifier: Nullability, val isForWarningOnly: Boolean)
