/*
 * A mutable width and height pair that is reused through a shared object pool. Callers take
 * instances from getInstance, which overwrites both fields, rather than constructing them. The
 * static initializer creates the pool with size 256 from a template instance, and instantiate lets
 * the pool build fresh objects when it needs more. Equality compares the exact float values.
 */
package unnamed;

public final class FloatSize extends Poolable {
    public static final ObjectPool POOL;
    public float width;
    public float height;

    public static FloatSize getInstance(float width, float height) {
        FloatSize result = (FloatSize) POOL.get();
        result.width = width;
        result.height = height;
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if (this == other) {
            return true;
        } else {
            if (other instanceof FloatSize) {
                FloatSize it = (FloatSize) other;
                return this.width == it.width && this.height == it.height;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // XOR of the raw bit patterns, so any square size such as 2x2 hashes to 0 because
        // identical bits cancel.
        return Float.floatToIntBits(this.width) ^ Float.floatToIntBits(this.height);
    }

    @Override
    public final Poolable instantiate() {
        return (Poolable) (new FloatSize());
    }

    @Override
    public final String toString() {
        return String.valueOf(this.width) + "x" + this.height;
    }

    public FloatSize() {
        super();
        this.width = 0.0F;
        this.height = 0.0F;
    }

    static {
        POOL = ObjectPool.create(256, (Poolable) (new FloatSize()));
        FloatSize.POOL.replenishPercentage = 0.5F;
    }
}
