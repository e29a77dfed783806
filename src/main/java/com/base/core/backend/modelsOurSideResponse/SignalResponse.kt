/*
 * Models a signal's identifying data and trend, plus an optional list of current signals, each
 * with buy and sell sums, a trend, an id and a name.
 */
package com.base.core.backend.modelsOurSideResponse

internal data class SignalResponse(private val data: Data, private val pairsList: List<CurrentSignal>?) {

    internal data class Data(
        private val id: String,
        private val name: String,
        private val trend: String,
    )

    internal data class CurrentSignal(
        private val buySum: Int,
        private val sellSum: Int,
        private val trend: String,
        private val id: String,
        private val name: String,
    )
}
