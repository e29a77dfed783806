/*
 * Interface with no members of its own that extends TypedBase.
 */
package unnamed;

public interface TypedMarker extends TypedBase {
}
