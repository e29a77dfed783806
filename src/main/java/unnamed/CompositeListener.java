package unnamed;

/**
 * Combines the ByteReadContent and ErrorListener contracts into one type.
 */
public interface CompositeListener extends ByteReadContent, ErrorListener {
}
