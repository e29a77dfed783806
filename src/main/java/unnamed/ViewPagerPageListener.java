/*
 * Moves a ViewPager2 to the page whose index matches the tab just selected in a TabLayout,
 * animating the move when smoothScroll is true; for example, selecting the tab at position 2 shows
 * item 2. Unselect and reselect events do nothing.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

public final class ViewPagerPageListener implements TabLayout.OnTabSelectedListener {
    public final ViewPager2 viewPager;
    public final boolean smoothScroll;

    public ViewPagerPageListener(ViewPager2 viewPager, boolean smoothScroll) {
        this.viewPager = viewPager;
        this.smoothScroll = smoothScroll;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab event) {
        viewPager.setCurrentItem(event.getPosition(), smoothScroll);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab pageChangeEvent) {}

    @Override
    public final void onTabReselected(TabLayout.Tab pageChangeEvent) {}
}
