/*
 * An interface with no members of its own; implementing it only adds BaseMarker as a supertype.
 */
package unnamed;

public interface DerivedMarker extends BaseMarker {
}
