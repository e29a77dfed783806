/*
 * Stateless ViewEvent singleton; use INSTANCE rather than constructing new ones.
 */
package unnamed;

public final class ErrorMarker extends ViewEvent {
    public static final ErrorMarker INSTANCE = new ErrorMarker();
}
