/*
 * Describes one listed signal entry: integer buy and sell sums, icon data with an iconId that may
 * be null, a percent kept as a string, and a best flag.
 */
package com.base.core.backend.modelsResponse

data class CommonSignalInList(
    val buySum: Int,
    val sellSum: Int,
    val id: String,
    val name: String,
    val icon: String,
    val iconId: Int?,
    val percent: String,
    val best: Boolean
)
