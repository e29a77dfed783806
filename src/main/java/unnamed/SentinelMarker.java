/*
 * Declares no members; implementing it only adds a type that code can test for.
 */
package unnamed;

public interface SentinelMarker {
}
