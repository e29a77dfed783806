/*
 * Layout parameters that add one mutable GridSpan field to MarginParamsWrapper; each constructor
 * forwards straight to the matching superclass constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CustomLayoutParams extends MarginParamsWrapper {

    /**
     * No constructor sets it, so it stays null until a caller assigns it.
     */
    public GridSpan constraintWidget;

    public CustomLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLayoutParams(int width, int height) {
        super(width, height);
    }

    public CustomLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public CustomLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

}
