package unnamed;

/**
 * Holds no state or behaviour.
 */
public final class EmptyHolder2 {
}
