package unnamed;

public final class RobotAccountTypes {
    public final AccountModel realAccount = new AccountModel(StringResources.main_robot_real_account_text, false, true, DrawableResources.ic_robot_account_real, 13);
    public final AccountModel demoAccount = new AccountModel(StringResources.main_robot_demo_account_text, true, false, DrawableResources.ic_robot_account_demo, 21);
    /**
     * Same text and flags as demoAccount, but with 0 in the icon slot.
     */
    public final AccountModel demoAccountNoIcon = new AccountModel(StringResources.main_robot_demo_account_text, true, false, 0, 53);
}
