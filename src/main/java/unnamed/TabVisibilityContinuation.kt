/*
 * Shows at most one tab strip, vertical in portrait and horizontal in landscape, and neither
 * during the splash, while inactive or with a single tab.
 */
package unnamed

internal suspend fun CasinoWebViewFragment.updateTabVisibility(
    singleTab: Boolean,
    isLandscape: Boolean,
    isActive: Boolean,
    showSplash: Boolean,
) {
    binding.verticalTabs.toggleWithDefaultDuration(
        !showSplash && !isLandscape && isActive && !singleTab,
        durationMs = splashTimeout
    )
    binding.horizontalTabs.toggleWithDefaultDuration(
        !showSplash && isLandscape && isActive && !singleTab,
        durationMs = splashTimeout
    )
}
