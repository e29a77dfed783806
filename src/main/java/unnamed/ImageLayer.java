/*
 * Element reporting type "image" that keeps a referenced id and four transform lengths;
 * setTransform stores the given Matrix by reference, without copying it.
 */
package unnamed;

import android.graphics.Matrix;

public final class ImageLayer extends SvgElement implements HasTransform {
    public String refId;
    public SvgLength position;
    public SvgLength rotation;
    public SvgLength scale;
    public SvgLength anchor;
    public Matrix matrix;

    @Override // unnamed.SvgElement
    public final String getType() {
        return "image";
    }

    @Override // unnamed.HasTransform
    public final void setTransform(Matrix transform) {
        this.matrix = transform;
    }
}
