/*
 * Enum of three constants with no fields or methods.
 */
package unnamed;

public enum OverrideResult {
  OVERRIDABLE,
  INCOMPATIBLE,
  CONFLICT
}
