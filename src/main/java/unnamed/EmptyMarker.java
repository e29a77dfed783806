package unnamed;

/**
 * Marker type with no members.
 */
public interface EmptyMarker {
    // Intentionally empty
}
