/*
 * Class initialization fills ExtensionLookup.cachedEmpty at most once, using double-checked
 * locking on the ExtensionLookup class.
 */
package unnamed;

public final class EmptyRegistryHolder implements ProtoComponent {
    static {
        ExtensionLookup registry;
        if (ExtensionLookup.cachedEmpty == null) {
            synchronized (ExtensionLookup.class) {
                if (ExtensionLookup.cachedEmpty == null) {
                    // Prefer the full registry's empty instance when that class is present
                    Class clazz = ExtensionLookupFactory.fullRegistryClass;
                    // When the full registry class is present, its static getEmptyRegistry is
                    // called reflectively. Any exception, or a null result, falls back to
                    // ExtensionLookup.EMPTY.
                    if (clazz != null) {
                        try {
                            registry = (ExtensionLookup) clazz.getDeclaredMethod("getEmptyRegistry").invoke(null);
                        } catch (Exception ignored) {
                            registry = null;
                        }
                        ExtensionLookup.cachedEmpty = (registry == null) ? ExtensionLookup.EMPTY : registry;
                    } else {
                        // Without that class, the shared EMPTY instance is what gets cached.
                        registry = null;
                        ExtensionLookup.cachedEmpty = (registry == null) ? ExtensionLookup.EMPTY : registry;
                    }
                }
            }
        }
    }
}
