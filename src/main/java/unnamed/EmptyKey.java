/*
 * Singleton key: any two instances compare equal and share one hash code, taken from the class.
 */
package unnamed;

public final class EmptyKey extends KeyNode {
    public static final EmptyKey INSTANCE = new EmptyKey();

    @Override
    public final boolean equals(final Object other) {
        return other instanceof EmptyKey;
    }

    @Override
    public final int hashCode() {
        return EmptyKey.class.hashCode();
    }
}
