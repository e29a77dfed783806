/*
 * Exposes one shared instance that adds nothing to VariantBase.
 */
package unnamed;

public final class DefaultVariant extends VariantBase {
    public static final DefaultVariant defaultInstance = new DefaultVariant();
}
