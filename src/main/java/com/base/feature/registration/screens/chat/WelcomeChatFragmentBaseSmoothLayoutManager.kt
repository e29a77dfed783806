/*
 * Extends LinearLayoutManager with two overrides: one returns a fixed 1, and the other scrolls
 * through a ContextSmoothScroller.
 */
package com.base.feature.registration.screens.chat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.ContextSmoothScroller
import unnamed.WelcomeChatFragmentBase

class WelcomeChatFragmentBaseSmoothLayoutManager(
    val fragment: WelcomeChatFragmentBase,
) : LinearLayoutManager() {

    override fun tVKFeSX5LgPdIqBe7CP(): Int = 1

    override fun knzRBdLwaZxRljwQbKQMi3Lqor(
        recyclerView: RecyclerView,
        position: Int
    ) {
        // Each call builds a new scroller from the held fragment's context, targets the requested
        // position and passes it to oUPKdBCZVBFfP.
        val startSmoothScroll = ContextSmoothScroller(fragment.requireContext())
        startSmoothScroll.qtsySDbD5lyww7gYP1pQ60q = position
        this.oUPKdBCZVBFfP(startSmoothScroll)
    }

}
