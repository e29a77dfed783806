/*
 * Exposes drawable resource ids as static ints, each copied from the generated R.drawable when the
 * class is first initialized; the class is abstract and has no methods, so it is only read through
 * its fields.
 */
package unnamed;

/**
 * Drawable resources for icons, placeholders and selectors shared by many screens; each field
 * reads the generated R.
 */
public abstract class DrawableResources {
    /**
     * The fields are not final, so callers read each id at run time instead of compiling in a
     * constant value.
     */
    public static int background_selector = R.drawable.background_selector;
    public static int big_picture_placeholder = R.drawable.big_picture_placeholder;
    public static int big_stories_divider = R.drawable.big_stories_divider;
    public static int ic_account_settings_profile = R.drawable.ic_account_settings_profile;
    public static int ic_account_settings_settings = R.drawable.ic_account_settings_settings;
    public static int ic_arrow_down = R.drawable.ic_arrow_down;
    public static int ic_arrow_up = R.drawable.ic_arrow_up;
    public static int ic_auto_selection_bet_confirmed = R.drawable.ic_auto_selection_bet_confirmed;
    public static int ic_email_sent = R.drawable.ic_email_sent;
    public static int ic_error_big = R.drawable.ic_error_big;
    public static int ic_error_vpn = R.drawable.ic_error_vpn;
    public static int ic_information = R.drawable.ic_information;
    public static int ic_logout_alert_icon = R.drawable.ic_logout_alert_icon;
    /**
     * Two sizes of the network-error icon are kept as separate ids; the 48 is part of the resource
     * name.
     */
    public static int ic_network_error_48 = R.drawable.ic_network_error_48;
    public static int ic_network_error_small = R.drawable.ic_network_error_small;
    public static int ic_notification = R.drawable.ic_notification;
    public static int ic_notification_long_load = R.drawable.ic_notification_long_load;
    public static int ic_previous = R.drawable.ic_previous;
    public static int ic_real_acc_disable = R.drawable.ic_real_acc_disable;
    public static int ic_right_arrow = R.drawable.ic_right_arrow;
    /**
     * Demo and real robot-account icons are separate ids; the caller picks which one to show.
     */
    public static int ic_robot_account_demo = R.drawable.ic_robot_account_demo;
    public static int ic_robot_account_real = R.drawable.ic_robot_account_real;
    public static int ic_search = R.drawable.ic_search;
    public static int ic_snackbar_successful_action = R.drawable.ic_snackbar_successful_action;
    public static int ic_success_tick = R.drawable.ic_success_tick;
    public static int ic_trading_asset_not_loaded_icon = R.drawable.ic_trading_asset_not_loaded_icon;
    /**
     * Despite their prefix, these ids are read from the same generated R as the rest.
     */
    public static int jivo_sdk_vic_message_status_error = R.drawable.jivo_sdk_vic_message_status_error;
    public static int jivo_sdk_vic_message_status_sending = R.drawable.jivo_sdk_vic_message_status_sending;
}
