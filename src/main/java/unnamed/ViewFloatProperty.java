/*
 * Passes the input through valueAt from the curve base class and writes the result to one View
 * property picked by propertyId. The ids map as 0 alpha, 1 elevation, 2 rotation, 3 and 4 rotation
 * X and Y, 5 and 6 scale X and Y, and 7 and 8 translation X and Y.
 */
package unnamed;

import android.view.View;

public final class ViewFloatProperty extends ViewPropertyCurve {
    public final int propertyId;

    public ViewFloatProperty(int i) {
        super();
        this.propertyId = i;
    }

    @Override
    public final void setValue(View object, float value) {
        switch (this.propertyId) {
            case 0:
                object.setAlpha(valueAt(value));
                return;
            case 1:
                object.setElevation(valueAt(value));
                return;
            case 2:
                object.setRotation(valueAt(value));
                return;
            case 3:
                object.setRotationX(valueAt(value));
                return;
            case 4:
                object.setRotationY(valueAt(value));
                return;
            case 5:
                object.setScaleX(valueAt(value));
                return;
            case 6:
                object.setScaleY(valueAt(value));
                return;
            case 7:
                object.setTranslationX(valueAt(value));
                return;
            case 8:
                object.setTranslationY(valueAt(value));
                return;
            // Any other id, including negative ones, falls through to translationZ rather than
            // failing.
            default:
                object.setTranslationZ(valueAt(value));
                return;
        }
    }
}
