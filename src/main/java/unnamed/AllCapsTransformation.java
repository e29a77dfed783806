/*
 * Wraps an optional delegate TransformationMethod and adds a caps step on top of it. When the view
 * is not in edit mode, text first goes through the delegate, or stays as given if there is none.
 * If ComponentHolder reports caps mode 1, the result is then passed over its full length to
 * ComponentHolder's transform. Focus changes only go to the delegate.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class AllCapsTransformation implements TransformationMethod {

    public final TransformationMethod delegate;

    public AllCapsTransformation(TransformationMethod delegate) {
        this.delegate = delegate;
    }

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        CharSequence getTransformation;
        // In the layout editor the text is returned as is, so neither the delegate nor the caps
        // step runs there.
        if (view.isInEditMode()) {
            return source;
        } else {
            TransformationMethod transformationMethod = this.delegate;
            if (transformationMethod != null) {
                getTransformation = transformationMethod.getTransformation(source, view);
            } else {
                getTransformation = source;
            }
            // The range always spans the whole text, so a five-character result is passed as 0 to
            // 5. A null result from the delegate skips this step and is returned as null.
            if (getTransformation != null && ComponentHolder.getInstance().getCapsMode() == 1) {
                getTransformation = ComponentHolder.getInstance().transform(0, getTransformation.length(), getTransformation);
            }
            return getTransformation;
        }
    }

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, z, i, rect);
        }
    }
}
