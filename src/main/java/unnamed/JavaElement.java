/*
 * Abstract base with no members of its own, implementing EmptyMarker3.
 */
package unnamed;

public abstract class JavaElement implements EmptyMarker3 {
}
