package unnamed;

/**
 * These are non-final static ints, not compile-time constants, so uses read them at runtime and
 * they can be reassigned.
 */
public abstract class LayoutIds {
    public static int account_balance_part = 2131558428;

    public static int account_button = 2131558429;

    public static int account_common_fragment = 2131558430;

    public static int account_logout_part = 2131558431;

    public static int account_main_info_part = 2131558432;

    public static int account_settings_part = 2131558433;

    public static int main_info_activation_step = 2131558573;

    public static int no_connection_label = 2131558622;

    public static int rate_us_button = 2131558653;

    /** Layouts of the onboarding part; read from the generated R. */
    public static int fragment_tutorial = R.layout.fragment_tutorial;

    /** The robot screen's trading indicator panel (ChatFragment); read from the generated R. */
    public static int robot_fragment_trading_indicator = R.layout.robot_fragment_trading_indicator;

    /** The robot screen's risk management part (ProfitLimitFragment); read from the generated R. */
    public static int robot_fragment_risk_management = R.layout.robot_fragment_risk_management;

}
