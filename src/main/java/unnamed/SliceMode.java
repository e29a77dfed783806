/*
 * Two constants whose name() returns the lowercase spelling exactly as declared.
 */
package unnamed;

public enum SliceMode {
   meet,
   slice
}
