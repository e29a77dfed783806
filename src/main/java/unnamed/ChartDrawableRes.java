package unnamed;

/**
 * Chart backgrounds and marker backgrounds (bets, CCI, stochastic, Bollinger bands); each field
 * reads the generated R.
 */
public abstract class ChartDrawableRes {
    public static int bb_marker_background = R.drawable.bb_marker_background;
    public static int bg_graph = R.drawable.bg_graph;
    public static int bg_marker = R.drawable.bg_marker;
    public static int bg_marker_bet = R.drawable.bg_marker_bet;
    public static int bg_marker_bet_down = R.drawable.bg_marker_bet_down;
    public static int bg_marker_bet_up = R.drawable.bg_marker_bet_up;
    public static int bg_marker_cci = R.drawable.bg_marker_cci;
    public static int bg_marker_stoch = R.drawable.bg_marker_stoch;
    public static int bg_marker_white = R.drawable.bg_marker_white;
}
