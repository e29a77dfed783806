/*
 * Pairs a nullability qualifier with a flag marking it as warning-only.
 */
package unnamed

data class NullabilityQualifierWithMigrationStatus(val qualifier: Nullability, val isForWarningOnly: Boolean)
