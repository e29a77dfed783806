package unnamed;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Passes page selections on to a ViewPager2, optionally with a smooth scroll animation.
 */
public final class ViewPagerPageListener implements PageSelectionListener {
    public final ViewPager2 viewPager;
    public final boolean smoothScroll;

    public ViewPagerPageListener(ViewPager2 viewPager, boolean smoothScroll) {
        this.viewPager = viewPager;
        this.smoothScroll = smoothScroll;
    }

    @Override
    public final void onPageSelected(PageChangeEvent event) {
        viewPager.setCurrentItem(event.position, smoothScroll);
    }

    @Override
    public final void onPageScrolling(PageChangeEvent pageChangeEvent) {}

    @Override
    public final void onPageIdle(PageChangeEvent pageChangeEvent) {}
}
