package unnamed;

/**
 * This interface declares no methods and serves only as a type to check against.
 */
public interface Marker {
}
