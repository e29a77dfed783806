/*
 * Mutable pair of float width and height; the no-argument constructor gives 1x1.
 */
package unnamed;

public final class FloatDimensions {

    public float width;
    public float height;

    public FloatDimensions(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        // Uses Java's float text, e.g. width 2 and height 3.5 print as 2.0x3.5.
        return this.width + "x" + this.height;
    }

    public FloatDimensions() {
        this(1.0f, 1.0f);
    }
}
