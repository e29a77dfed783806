/*
 * Provides one shared, stateless instance of the implementation marker type.
 */
package unnamed;

public final class EmptyImplementation implements ImplementationMarker {
    public static final EmptyImplementation INSTANCE = new EmptyImplementation();
}
