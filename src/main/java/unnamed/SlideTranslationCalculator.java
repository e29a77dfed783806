/*
 * Computes the starting horizontal translation for a slide. It offsets the view's current
 * translationX by the scene root's width, and the slide edge picks the sign; for edge 1 and the
 * default case, the layout direction picks it too.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

public final class SlideTranslationCalculator extends AnnotationHolderBase {
    public final int slideEdge;

    @Override
    public final float calculateTranslation(ViewGroup sceneRoot, View view) {
        // Edge 0 always moves left and edge 2 always moves right. Edge 1 moves left in
        // left-to-right layouts and right in right-to-left ones, and any other value does the
        // reverse; for example, width 300, translationX 0 and edge 1 in right-to-left give 300.
        switch (this.slideEdge) {
            case 0:
                return view.getTranslationX() - sceneRoot.getWidth();
            case 1:
                WeakHashMap tagMap = ViewStateStore.tagMap;
                // A layout direction of 1 is treated as right-to-left.
                boolean rtl = ViewDirectionHelper.getLayoutDirection(sceneRoot) == 1;
                if (rtl) {
                    return view.getTranslationX() + sceneRoot.getWidth();
                }
                return view.getTranslationX() - sceneRoot.getWidth();
            case 2:
                return view.getTranslationX() + sceneRoot.getWidth();
            default:
                tagMap = ViewStateStore.tagMap;
                rtl = ViewDirectionHelper.getLayoutDirection(sceneRoot) == 1;
                if (rtl) {
                    return view.getTranslationX() - sceneRoot.getWidth();
                }
                return view.getTranslationX() + sceneRoot.getWidth();
        }
    }

    public SlideTranslationCalculator(int slideEdge) {
       super(0);
        this.slideEdge = slideEdge;
    }
}
