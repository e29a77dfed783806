/*
 * Subclass of HolderBase that exposes one shared instance through INSTANCE.
 */
package unnamed;

public final class DefaultHolder2 extends HolderBase {
    public static final DefaultHolder2 INSTANCE = new DefaultHolder2();
}
