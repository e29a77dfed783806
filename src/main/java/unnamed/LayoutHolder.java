/*
 * Stores views that were already created and found elsewhere. Nothing here inflates a layout or
 * looks up a view.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds the views of one inflated layout; getRoot exposes the root LinearLayout.
 */
public final class LayoutHolder implements ViewBinding {

    public final LinearLayout container;
    public final View navRail;
    /**
     * navBar, statusBar and container2 share the InsetsStrategy type, so constructor arguments in
     * the wrong order still compile and bind the wrong views.
     */
    public final InsetsStrategy navBar;
    public final InsetsStrategy statusBar;
    public final InsetsStrategy container2;

    public LayoutHolder(
            LinearLayout container,
            View navRail,
            InsetsStrategy navBar,
            InsetsStrategy statusBar,
            InsetsStrategy container2
    ) {
        this.container = container;
        this.navRail = navRail;
        this.navBar = navBar;
        this.statusBar = statusBar;
        this.container2 = container2;
    }

    @Override
    public final View getRoot() {
        return container;
    }

}
