/*
 * Marker interface extending MarkerBase without adding any members.
 */
package unnamed;

public interface MarkerType2 extends MarkerBase {
}
