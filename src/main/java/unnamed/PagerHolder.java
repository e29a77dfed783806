/*
 * View binding whose root is the ConstraintLayout container; the ViewPager2 inside it is reached
 * through the public pager field.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerHolder implements ViewBinding {
	public final ConstraintLayout container;
	public final ViewPager2 pager;

    public PagerHolder(ConstraintLayout container, ViewPager2 pager) {
		this.container = container;
		this.pager = pager;
	}

	@Override public final View getRoot() {
		return container;
	}
}
