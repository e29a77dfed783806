/*
 * Lists integer win percents, each tied to a pair id string.
 */
package com.base.core.backend.modelsResponse

data class CommonWinPercentsChanged(
    val percents: List<CommonWinPercent>
) {
    data class CommonWinPercent(
        val pairId: String,
        val percent: Int
    )
}
