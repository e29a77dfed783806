/*
 * Mutable pair of floats; the no-argument constructor leaves both at 0f.
 */
package unnamed;

public final class FloatPair {
    public float x;
    public float y;

    public FloatPair(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public FloatPair() {
    }
}
