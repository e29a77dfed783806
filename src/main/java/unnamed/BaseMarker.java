package unnamed;

/**
 * Empty abstract base that declares no state and no methods.
 */
public abstract class BaseMarker {
}
