package unnamed;

/**
 * Layouts of the robot screen's parts inflated by their binding inflaters; each field reads the
 * generated R.
 */
public abstract class LayoutIds7 {
    public static int active_robot_investment_fragment = R.layout.active_robot_investment_fragment;
    public static int bet_warning_view = R.layout.bet_warning_view;
    public static int bottom_sheet_with_tabs_fragment = R.layout.bottom_sheet_with_tabs_fragment;
    public static int robot_current_investment = R.layout.robot_current_investment;
    public static int robot_fragment_footer = R.layout.robot_fragment_footer;
    public static int robot_fragment_trading_options = R.layout.robot_fragment_trading_options;
    public static int robot_info_card_view = R.layout.robot_info_card_view;
    public static int wins_in_row_dialog = R.layout.wins_in_row_dialog;
}
