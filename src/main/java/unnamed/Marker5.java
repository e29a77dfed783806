/*
 * Empty marker interface, so implementing it adds no behavior.
 */
package unnamed;

public interface Marker5 {
}
