/*
 * A bounds dimension that ignores the rectangle and always resolves to its stored float. Equality
 * and hashing depend only on that float.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class ProportionalValue implements BoundsDimension {
    public final float value;

    public ProportionalValue(float value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        boolean equal = true;
        if (this == o) {
            return true;
        } else if (!(o instanceof ProportionalValue)) {
            return false;
        } else {
            ProportionalValue other = (ProportionalValue) o;
            // Compared with primitive !=, so an instance holding NaN never equals another, even
            // one that also holds NaN.
            if (this.value != other.value) {
                equal = false;
            }

            return equal;
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.value)});
    }

    @Override
    public final float resolve(final RectF bounds) {
        return this.value;
    }
}
