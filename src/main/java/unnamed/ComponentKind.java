/*
 * Wraps an int as a value object that is equal and hashed by that int alone, with constants for 0
 * to 4.
 */
package unnamed;

import java.util.Arrays;

public final class ComponentKind {
    public static final ComponentKind ZERO = new ComponentKind(0);
    public static final ComponentKind ONE = new ComponentKind(1);
    public static final ComponentKind TWO = new ComponentKind(2);
    public static final ComponentKind THREE = new ComponentKind(3);
    public static final ComponentKind FOUR = new ComponentKind(4);
    public final int value;

    @Override
    public final int hashCode() {
        // Hashes a one-element array of the value, so equal values always give equal hashes, as
        // equals requires.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.value)});
    }

    public ComponentKind(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Checks the exact class and then the value, so new ComponentKind(2) equals TWO, while
        // null or any other type gives false.
        if (o == null || ComponentKind.class != o.getClass() || this.value != ((ComponentKind) o).value) {
            return false;
        }
        return true;
    }
}
