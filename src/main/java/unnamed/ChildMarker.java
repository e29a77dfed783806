/*
 * Adds no members; implementers carry exactly ElementMarker's contract and nothing more.
 */
package unnamed;

public interface ChildMarker extends ElementMarker {
}
