package unnamed

/**
 * The one-period indicator parameters (RsiParams: period, lookback, a 2 x period buffer) under the
 * names their callers use: the RSI params provider builds IndicatorParamsImpl(7) and the RSI
 * strategy reads the same object as RsiIndicatorParams; the CCI provider builds
 * IndicatorParamsImpl(20) and the CCI strategy reads it as CciParams.
 */
typealias IndicatorParamsImpl = RsiParams

typealias RsiIndicatorParams = RsiParams

typealias CciParams = RsiParams
