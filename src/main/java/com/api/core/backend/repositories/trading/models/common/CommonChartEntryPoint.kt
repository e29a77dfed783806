/*
 * Converts a history point into an entry point, passing its id both as text and unchanged.
 */
package com.api.core.backend.repositories.trading.models.common

fun CommonChartEntriesHistoryPoint.toChartEntryPoint(): CommonChartEntryPoint =
    CommonChartEntryPoint(
        id.toString(),
        time,
        value,
        id
    )
