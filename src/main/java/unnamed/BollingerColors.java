/*
 * Holds static int identifiers named for chart parts: Bollinger band fill and its low, mid and up
 * lines, an additional line, RSI, MACD main and signal lines with positive and negative histogram
 * entries, CCI, and two stochastic lines. The fields are not final.
 */
package unnamed;

public abstract class BollingerColors {
    public static int bbIndicatorFilledChart = 2131099747;
    public static int bbLowChartLine = 2131099748;
    public static int bbMidChartLine = 2131099749;
    public static int bbUpChartLine = 2131099750;
    public static int additionalChartLine = 2131099723;
    public static int rsi_line_chart_color = 2131100824;
    public static int macd_main_line_chart_color = 2131100486;
    public static int macd_signal_line_chart_color = 2131100487;
    public static int macd_hist_positive_chart_color = 2131100485;
    public static int macd_hist_negative_chart_color = 2131100484;
    public static int cci_line_chart_color = 2131099793;
    public static int stoch_line_chart_color1 = 2131100843;
    public static int stoch_line_chart_color2 = 2131100844;
}
