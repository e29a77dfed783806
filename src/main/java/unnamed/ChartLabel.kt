/*
 * Gives each chart element a fixed string tag in label, grouping price, bet, BB, Stoch, MACD and
 * limit entries into line and point constants.
 */
package unnamed

enum class ChartLabel(
    val label: String? = null,
) {
    Main("LABEL_COMMON_CHART"),
    PriceLeft("LABEL_PRICE_LEFT"),
    PriceRight("LABEL_PRICE_RIGHT"),
    /**
     * Unlike the other constants, these three bet tags carry no LABEL_ prefix.
     */
    BetDown("DOWN"),
    BetUp("UP"),
    BetEnd("END"),
    IndicatorBet("INDICATOR_BET"),
    PricePoint("LABEL_PRICE_POINT"),

    BBUpLine("LABEL_BB_UP_LINE_CHART"),
    BBLowLine("LABEL_BB_LOW_LINE_CHART"),
    BBMidLine("LABEL_BB_MID_LINE_CHART"),

    BBUpLinePoint("LABEL_BB_UP_LINE_POINT"),
    BBLowLinePoint("LABEL_BB_LOW_LINE_POINT"),
    BBMidLinePoint("LABEL_BB_MID_LINE_POINT"),

    StochMain1("LABEL_CTOCH_MAIN1_LINE_CHART"),
    StochMain2("LABEL_CTOCH_MAIN2_LINE_CHART"),
    StochLinePoint1("LABEL_STOCH_LINE_POINT1"),
    StochLinePoint2("LABEL_STOCH_LINE_POINT2"),

    MACDMMainLine("LABEL_MACD_MAIN_LINE_CHART"),
    MACDSignalLine("LABEL_MACD_SIGNAL_LINE_CHART"),
    MACDMainLinePoint("LABEL_MACD_MAIN_LINE_POINT"),
    MACDSignalLinePoint("LABEL_MACD_SIGNAL_LINE_POINT"),

    TopLimitPoint("LABEL_TOP_LIMIT_POINT"),
    CenterLimitPoint("LABEL_CENTER_LIMIT_POINT"),
    BottomLimitPoint("LABEL_BOTTOM_LIMIT_POINT");
}
