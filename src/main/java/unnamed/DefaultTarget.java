/*
 * Exposes one shared SingletonBase subclass instance through INSTANCE.
 */
package unnamed;

public final class DefaultTarget extends SingletonBase {
    public static final DefaultTarget INSTANCE = new DefaultTarget();
}
