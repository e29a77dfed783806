/*
 * Enum with two constants, FULLY_COMPLETE and SOURCE_COMPLETE, in that order.
 */
package unnamed;

public enum CompletionLevel {
   FULLY_COMPLETE,
   SOURCE_COMPLETE
}
