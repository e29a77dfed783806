package unnamed;

/**
 * Empty marker interface carrying no behavior.
 */
public interface Marker {
}
