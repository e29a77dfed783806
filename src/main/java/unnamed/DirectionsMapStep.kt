package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The mapped flows the screens read, one class for several callers: [index] picks the transform
 * applied to each value of [source].
 *
 * - 0 (ActivationPresenter's activation steps) and 2 (LaunchViewModel's navigation events): the
 *   source already carries what the screen reads (the stored steps; the config as navigation
 *   flow), so each value is passed on as it is.
 * - 18 (HistoryViewModel's tradingHistoryPager): the trading history's page under the list's
 *   position (the first visible row the list reports): [TradingHistoryRemoteProvider.PAGE_SIZE]
 *   rows a page.
 * - 19 (AccountModeViewModel's selectedModeFlow): whether the selected account mode is the real one.
 * - 27 (DuoAuthViewModel's pendingRequest): the typed code is complete, [DUO_CODE_LENGTH] digits;
 *   the code screen then takes the focus off the field.
 * - 29 (MenuViewModel's menuItems): the account screen's section flags (a list, CombinedStates)
 *   are all set: every section is attached.
 *
 * Another index throws (ChartEntryMapper maps the indicator series itself).
 */
class DirectionsMapStep(
    private val source: Flow<*>,
    val index: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value -> collector.emit(map(value)) }
    }

    private fun map(value: Any?): Any? = when (index) {
        0, 2 -> value
        18 -> (value as Int).coerceAtLeast(0) / TradingHistoryRemoteProvider.PAGE_SIZE
        19 -> value == AccountMode.REAL
        27 -> (value as String).let { code -> code.length == DUO_CODE_LENGTH && code.all(Char::isDigit) }
        29 -> (value as List<*>).all { it == true }
        else -> throw IllegalStateException("No mapping for index $index")
    }

    companion object {
        /** Digits in a code of the second factor (the server issues six). */
        const val DUO_CODE_LENGTH = 6
    }
}

/** The mapped flow under the name AccountModeViewModel gives it. */
typealias FlowMapper = DirectionsMapStep
