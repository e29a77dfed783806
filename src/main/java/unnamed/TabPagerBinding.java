/*
 * Groups the views of a tabbed screen: a root ConstraintLayout holding a TabLayout, a
 * CenteredToolbar and a ViewPager2. All four are fixed at construction, and getRoot exposes the
 * root as the ViewBinding contract requires.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.api.resources.CenteredToolbar;
import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TabLayout tabLayout;

    public final CenteredToolbar toolbar;

    public final ViewPager2 viewPager;

    public TabPagerBinding(ConstraintLayout rootView, TabLayout tabLayout, CenteredToolbar toolbar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
