/*
 * Marker interface declaring no methods; implementing it only tags a type.
 */
package unnamed;

public interface Marker6 {
}
