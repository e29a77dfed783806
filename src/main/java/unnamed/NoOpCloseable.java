/*
 * Gives subclasses a Closeable whose close does nothing and cannot be overridden.
 */
package unnamed;

public abstract class NoOpCloseable
        implements java.io.Closeable {
    @Override
    public final void close() {
    }
}
