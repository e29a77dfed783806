package unnamed;

/**
 * Layouts of the robot fragment and its account selection, connecting, real account activation
 * and strategy selection parts; each field reads the generated R.
 */
public abstract class LayoutRes {
    public static int active_robot_connecting_fragment = R.layout.active_robot_connecting_fragment;
    public static int robot_fragment = R.layout.robot_fragment;
    public static int robot_fragment_account_selection = R.layout.robot_fragment_account_selection;
    public static int robot_fragment_real_account_activation = R.layout.robot_fragment_real_account_activation;
    public static int trading_strategies_selection_bottom_sheet_fragment = R.layout.trading_strategies_selection_bottom_sheet_fragment;
}
