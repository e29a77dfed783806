/*
 * Prebuilt AccountModel entries for the robot's real and demo accounts. Each gets its own new
 * CurrencyAmount.
 */
package unnamed;

public final class RobotAccountTypes {
    /**
     * The two boolean flags are set in opposite order for the real and demo accounts.
     */
    public final AccountModel realAccount = new AccountModel(null, StringResources.main_robot_real_account_text, new CurrencyAmount(), false, true, DrawableResources.ic_robot_account_real);
    public final AccountModel demoAccount = new AccountModel(null, StringResources.main_robot_demo_account_text, new CurrencyAmount(), true, false, DrawableResources.ic_robot_account_demo);
    /**
     * Same text and flags as demoAccount, the icon left at AccountModel's default.
     */
    public final AccountModel demoAccountNoIcon = new AccountModel(null, StringResources.main_robot_demo_account_text, new CurrencyAmount(), true, false, DrawableResources.ic_robot_account_demo);
}
