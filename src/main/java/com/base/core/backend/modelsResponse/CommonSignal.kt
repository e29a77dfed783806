/*
 * Groups a signal's id, name and trend with its list of CommonSignalInList entries.
 */
package com.base.core.backend.modelsResponse

data class CommonSignal(
    val id: String,
    val name: String,
    val trend: String,
    val list: List<CommonSignalInList>
)
