/*
 * A Lazy whose value is always null and that always reports itself as initialized, so toString
 * yields the text "null".
 */
package unnamed;
import kotlin.Lazy;

import java.io.Serializable;

public final class UninitializedLazy implements Lazy, Serializable {
    public final Object value = null;

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    public final String toString() {
        return String.valueOf(this.value);
    }
}
