/*
 * Lists view ids as public static ints, one field per name, with no methods. The first block is
 * written as literal numbers and the closing preloaded_common_ block copies its values from R.id.
 * No field is final, so any code may reassign an id, and none can serve as a switch case label,
 * which needs a constant expression.
 */
package unnamed;

/**
 * Being abstract, it cannot be created with new; all use goes through the static fields.
 */
public abstract class ViewIds2 {
    /**
     * In the literal block each id is larger than the one before it, matching the alphabetical
     * order of the names, so an entry inserted by name keeps both orders only if its number falls
     * between its neighbours.
     */
    public static int active_trade = 2131361946;
    public static int asset_card = 2131361983;
    public static int asset_icon = 2131361985;
    public static int asset_layout = 2131361990;
    public static int asset_name = 2131361991;
    /**
     * Neighbouring numbers often jump, as from 2131361991 to 2131362038 here, while several
     * prefixes below form unbroken runs.
     */
    public static int bet_amount = 2131362038;
    public static int chart_view = 2131362103;
    /**
     * The 26 dialog_chart_ entries form an unbroken run, 2131362183 through 2131362208, one step
     * per name.
     */
    public static int dialog_chart_asset_icon = 2131362183;
    public static int dialog_chart_asset_name_and_percent = 2131362184;
    public static int dialog_chart_bet_amount = 2131362185;
    public static int dialog_chart_bet_closed_info_entry = 2131362186;
    public static int dialog_chart_bet_direction = 2131362187;
    public static int dialog_chart_bet_duration = 2131362188;
    public static int dialog_chart_bet_duration_icon = 2131362189;
    public static int dialog_chart_bet_opened_info_entry = 2131362190;
    public static int dialog_chart_bottom_info_entry_left_title = 2131362191;
    public static int dialog_chart_bottom_info_entry_left_value = 2131362192;
    public static int dialog_chart_bottom_info_entry_right_title = 2131362193;
    public static int dialog_chart_bottom_info_entry_right_value = 2131362194;
    public static int dialog_chart_bottom_info_entry_separator = 2131362195;
    public static int dialog_chart_chart = 2131362196;
    public static int dialog_chart_close_button = 2131362197;
    public static int dialog_chart_closed_title_text = 2131362198;
    public static int dialog_chart_closed_value = 2131362199;
    public static int dialog_chart_income_title_text = 2131362200;
    public static int dialog_chart_income_value_text = 2131362201;
    public static int dialog_chart_loading_placeholder = 2131362202;
    public static int dialog_chart_loading_shimmer = 2131362203;
    public static int dialog_chart_network_error_views_container = 2131362204;
    public static int dialog_chart_no_chart_error_views_container = 2131362205;
    public static int dialog_chart_profit_amount = 2131362206;
    public static int dialog_chart_top_info_panel = 2131362207;
    public static int dialog_chart_top_info_panel_separator = 2131362208;
    /**
     * 2131362209 is skipped, so the two dialog_trading_history_ ids, 2131362210 and 2131362211, do
     * not extend the run above directly.
     */
    public static int dialog_trading_history_chart = 2131362210;
    public static int dialog_trading_history_item_close_strip = 2131362211;
    public static int direction_icon = 2131362214;
    public static int expected_profit = 2131362281;
    /**
     * The horizontal trio is consecutive, 2131362366 to 2131362368, in the same Chart, Platform,
     * Tabs order as the vertical trio further down.
     */
    public static int horizontalChartTab = 2131362366;
    public static int horizontalPlatformTab = 2131362367;
    public static int horizontalTabs = 2131362368;
    public static int icon = 2131362383;
    /**
     * The six item_platform_chart_ ids run without gaps from 2131362487 to 2131362492.
     */
    public static int item_platform_chart_asset_separator = 2131362487;
    public static int item_platform_chart_asset_time = 2131362488;
    public static int item_platform_chart_icon_progress = 2131362489;
    public static int item_platform_chart_signals_progress = 2131362490;
    public static int item_platform_chart_signals_title = 2131362491;
    public static int item_platform_chart_trade_history_group = 2131362492;
    public static int loading_view_holder = 2131362530;
    public static int main_platform_fragment = 2131362560;
    public static int pager = 2131362696;
    /**
     * From here through platform_web_view the 16 ids are consecutive, 2131362719 to 2131362734, so
     * the platform_chart_ run flows straight into platform_fragment_root, platform_resize and
     * platform_web_view.
     */
    public static int platform_chart_active_trade_views = 2131362719;
    public static int platform_chart_container = 2131362720;
    public static int platform_chart_lower_separator = 2131362721;
    public static int platform_chart_move_to_chart_end_icon = 2131362722;
    public static int platform_chart_no_trades = 2131362723;
    public static int platform_chart_shimmer = 2131362724;
    public static int platform_chart_trade_history_item_inner = 2131362725;
    public static int platform_chart_trade_history_load_state_item = 2131362726;
    public static int platform_chart_trade_history_recycler = 2131362727;
    public static int platform_chart_trade_history_title_text = 2131362728;
    public static int platform_chart_trade_history_view_all_text = 2131362729;
    public static int platform_chart_trade_history_views = 2131362730;
    public static int platform_chart_upper_separator = 2131362731;
    public static int platform_fragment_root = 2131362732;
    public static int platform_resize = 2131362733;
    public static int platform_web_view = 2131362734;
    public static int progress_layout = 2131362821;
    public static int rotatable_tabs = 2131362924;
    public static int time_to_end = 2131363127;
    public static int timer_icon = 2131363132;
    public static int title = 2131363135;
    /**
     * The 15 trading_history_ ids are consecutive, 2131363156 to 2131363170, in name order.
     */
    public static int trading_history_app_bar = 2131363156;
    public static int trading_history_error_group = 2131363157;
    public static int trading_history_load_state_error_button = 2131363158;
    public static int trading_history_load_state_error_icon = 2131363159;
    public static int trading_history_load_state_error_text = 2131363160;
    public static int trading_history_load_state_item = 2131363161;
    public static int trading_history_load_state_progress_bar = 2131363162;
    public static int trading_history_no_items_group = 2131363163;
    public static int trading_history_recycler = 2131363164;
    public static int trading_history_scroll_to_top_container = 2131363165;
    public static int trading_history_scroll_to_top_text_view = 2131363166;
    public static int trading_history_separator_text = 2131363167;
    public static int trading_history_tab_layout = 2131363168;
    public static int trading_history_toolbar = 2131363169;
    public static int trading_history_view_pager = 2131363170;
    public static int underline = 2131363212;
    /**
     * The vertical trio takes 2131363223 to 2131363225, mirroring the horizontal trio's order.
     */
    public static int verticalChartTab = 2131363223;
    public static int verticalPlatformTab = 2131363224;
    public static int verticalTabs = 2131363225;
    /**
     * The last literal pair, 2131363255 and 2131363256, holds the largest numbers in the literal
     * block.
     */
    public static int you_have_not_trades_icon = 2131363255;
    public static int you_have_not_trades_text = 2131363256;

    // The web page screen's views (CardBinder layoutType 2); not numbered in the first commit.
    public static int preloaded_common_loading_spin_kit_view = R.id.preloaded_common_loading_spin_kit_view;
    /**
     * This field, the one above and the four below take their value from R.id instead of a
     * literal, so they follow whatever that class defines.
     */
    public static int preloaded_common_loading_view_holder = R.id.preloaded_common_loading_view_holder;
    public static int preloaded_common_reload_button = R.id.preloaded_common_reload_button;
    public static int preloaded_common_view_holder = R.id.preloaded_common_view_holder;
    public static int preloaded_common_web_view_container = R.id.preloaded_common_web_view_container;
    /**
     * The six preloaded_common_ names are in alphabetical order, like the literal block.
     */
    public static int preloaded_common_web_view_toolbar = R.id.preloaded_common_web_view_toolbar;
}
