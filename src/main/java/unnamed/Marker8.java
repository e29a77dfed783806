/*
 * Declares an empty interface; it has no members, so implementing it adds no methods.
 */
package unnamed;

public interface Marker8 {
}
