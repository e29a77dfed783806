/*
 * Three options: conflicts only, successes only, or both.
 */
package unnamed;

public enum ConflictPolicy {
  CONFLICTS_ONLY,
  SUCCESS_ONLY,
  BOTH
}
