/*
 * Lists screens and events, each with a fixed text label read through getValue. getEntries returns
 * an EnumEntries list built once from values() at class load, in declaration order. The labels
 * follow no single format, so they cannot be derived from the constant names.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;

public enum TrackingScreen {
    ACCOUNT_BANNER("Account banner"),
    ACCOUNT("Account"),
    CURRENT_INVESTMENT("Current investment"),
    ACCOUNT_ACTIVATION("Account activation"),
    ROBOT("Robot"),
    LOADING("Loading"),
    PLATFORM("Platform"),
    BET_ON_OPTIONS_APP("Bet on options App"),
    OPTION("Option"),
    TRADING_OPTIONS("Trading Options"),
    ASSET_SELECTION("Asset Selection"),
    TRADING_STRATEGY("Trading Strategy"),
    RISK_MANAGEMENT("Risk Management"),
    SIGNALS("Signals"),
    INDICATORS("Indicators"),
    INSUFFICIENT_FUNDS("Insufficient Funds"),
    NOT_OUR_ACCOUNT("NotOurAccount"),
    LOGOUT("Logout"),
    LOGIN("Login"),
    EARN_DIALOG("Earn dialog"),
    REGISTRATION("Registration"),
    MAX_PROFIT("Max profit"),
    LOSS_LIMIT("Loss limit"),
    REAL_ACCOUNT("Real account"),
    SKIPPED("Skipped"),
    PASSED("Passed"),
    AMOUNT("Amount"),
    TUTORIAL_BOTTOM_SHEET("Tutorial"),
    TIME("Time"),
    STRATEGIES("Strategies"),
    TRADING_ASSET("Trading asset"),
    AUTO_SELECTION("Auto selection"),
    PROFIT_LIMIT("Profit limit"),
    AGGRESSIVE_STRATEGY_INSTRUCTION("Aggressive"),
    INDICATORS_SUMMARY("Indicators:Summary"),
    SYSTEM_SETTINGS("settings"),
    NOTIFICATION_REQUEST_DIALOG("banner"),
    ROBOT_REAL_ACCOUNT("robot_real"),
    ROBOT_DEMO_ACCOUNT("robot_demo"),
    SUPPORT("support");
    
    private static final EnumEntries $ENTRIES = EnumEntriesSupport.create(values());
    @NotNull
    private final String value;
    
    TrackingScreen(String value) {
        this.value = value;
    }
    
    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
    
    /**
     * Returns the label, not name(): SYSTEM_SETTINGS gives "settings" and TUTORIAL_BOTTOM_SHEET
     * gives "Tutorial". Renaming a constant leaves its label unchanged, while editing the string
     * changes what every caller receives.
     */
    @NotNull
    public final String getValue() {
        return this.value;
    }
}
