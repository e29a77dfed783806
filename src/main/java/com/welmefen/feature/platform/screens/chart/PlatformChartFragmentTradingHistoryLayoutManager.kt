package com.welmefen.feature.platform.screens.chart

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The chart page's trade history list: a vertical list laid out in full inside the page's scrolling
 * root (the page scrolls, the list does not scroll on its own). LinearLayoutManager reads no context
 * from this constructor, so the page builds it without one.
 */
class PlatformChartFragmentTradingHistoryLayoutManager : LinearLayoutManager(null) {

    override fun canScrollVertically(): Boolean = false
}
