/*
 * Sets a view's tooltip text through View.setTooltipText.
 */
package unnamed;

import android.view.View;

public abstract class TooltipUtils {

    public static void setTooltip(View view, CharSequence tooltip) {
        view.setTooltipText(tooltip);
    }

}
