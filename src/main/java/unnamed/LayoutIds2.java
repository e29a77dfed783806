/*
 * Static int identifiers named after layouts for bet result, platform chart, platform web view and
 * trading history screens. None is final, so any code can reassign them; the last is copied from
 * R.layout when the class initializes rather than written as a literal.
 */
package unnamed;

public abstract class LayoutIds2 {
    public static int bet_result_dialog = 2131558456;
    public static int bet_result_dialog_bottom_info_entry = 2131558457;
    public static int item_platform_chart_asset = 2131558557;
    public static int platform_chart_fragment = 2131558639;
    public static int platform_chart_trade_history_item = 2131558640;
    public static int platform_fragment = 2131558641;
    public static int platform_webview_fragment = 2131558642;
    public static int tab_platform = 2131558700;
    public static int trading_history_empty_header = 2131558702;
    public static int trading_history_fragment = 2131558703;
    public static int trading_history_load_state_footer = 2131558704;
    public static int trading_history_page = 2131558705;
    public static int trading_history_separator = 2131558706;

    /** The web page screen's layout (CardBinder layoutType 2); not numbered in the first commit. */
    public static int preloaded_webview_common_fragment = R.layout.preloaded_webview_common_fragment;
}
