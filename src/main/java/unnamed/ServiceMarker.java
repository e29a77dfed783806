/*
 * Marker interface adding no members to ExtendedMarker.
 */
package unnamed;

public interface ServiceMarker extends ExtendedMarker {
}
