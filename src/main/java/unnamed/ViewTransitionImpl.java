/*
 * Implements the transition helper by calling View's own methods directly: setting bounds
 * outright, setting transition-specific visibility and alpha, and mapping a matrix between the
 * view's local and global coordinates.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public final class ViewTransitionImpl extends ViewTransitionBase {
    @Override
    public final void setBounds(View view, int i, int i2, int i3, int i4) {
        view.setLeftTopRightBottom(i, i2, i3, i4);
    }

    @Override
    public final void setVisibility(View view, int i) {
        view.setTransitionVisibility(i);
    }

    @Override
    public final void setAlpha(View view, float f) {
        // Transition alpha is kept apart from the view's normal alpha, so animating it leaves the
        // view's regular alpha value unchanged.
        view.setTransitionAlpha(f);
    }

    @Override
    public final float getAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public final void transformToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public final void transformToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }
}
