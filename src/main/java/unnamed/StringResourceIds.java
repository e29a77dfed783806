/*
 * Holds named int ids for string resources, one public static field per string, grouped by name
 * prefix with values ascending in name order. The fields are not final, so they are not
 * compile-time constants and can be reassigned at run time.
 */
package unnamed;

/**
 * Abstract with only static members, so it is never instantiated and serves only as a holder of
 * ids.
 */
public abstract class StringResourceIds {

    /**
     * The 27 abc_ ids run without gaps from 2131951636 through 2131951662.
     */
    public static int abc_action_bar_home_description = 2131951636;

    public static int abc_action_bar_up_description = 2131951637;

    public static int abc_action_menu_overflow_description = 2131951638;

    public static int abc_action_mode_done = 2131951639;

    public static int abc_activity_chooser_view_see_all = 2131951640;

    public static int abc_activitychooserview_choose_application = 2131951641;

    public static int abc_capital_off = 2131951642;

    public static int abc_capital_on = 2131951643;

    public static int abc_menu_alt_shortcut_label = 2131951644;

    public static int abc_menu_ctrl_shortcut_label = 2131951645;

    public static int abc_menu_delete_shortcut_label = 2131951646;

    public static int abc_menu_enter_shortcut_label = 2131951647;

    public static int abc_menu_function_shortcut_label = 2131951648;

    public static int abc_menu_meta_shortcut_label = 2131951649;

    public static int abc_menu_shift_shortcut_label = 2131951650;

    public static int abc_menu_space_shortcut_label = 2131951651;

    public static int abc_menu_sym_shortcut_label = 2131951652;

    public static int abc_prepend_shortcut_label = 2131951653;

    public static int abc_search_hint = 2131951654;

    public static int abc_searchview_description_clear = 2131951655;

    public static int abc_searchview_description_query = 2131951656;

    public static int abc_searchview_description_search = 2131951657;

    public static int abc_searchview_description_submit = 2131951658;

    public static int abc_searchview_description_voice = 2131951659;

    public static int abc_shareactionprovider_share_with = 2131951660;

    public static int abc_shareactionprovider_share_with_application = 2131951661;

    public static int abc_toolbar_collapse_description = 2131951662;

    /**
     * Values jump here from 2131951662 to 2131951709, so ids are not dense across groups.
     */
    public static int androidx_startup = 2131951709;

    public static int app_name = 2131951711;

    /**
     * The 18 common_ ids run without gaps from 2131951826 through 2131951843.
     */
    public static int common_google_play_services_enable_button = 2131951826;

    public static int common_google_play_services_enable_text = 2131951827;

    public static int common_google_play_services_enable_title = 2131951828;

    public static int common_google_play_services_install_button = 2131951829;

    public static int common_google_play_services_install_text = 2131951830;

    public static int common_google_play_services_install_title = 2131951831;

    public static int common_google_play_services_notification_channel_name = 2131951832;

    public static int common_google_play_services_notification_ticker = 2131951833;

    public static int common_google_play_services_unknown_issue = 2131951834;

    public static int common_google_play_services_unsupported_text = 2131951835;

    public static int common_google_play_services_update_button = 2131951836;

    public static int common_google_play_services_update_text = 2131951837;

    public static int common_google_play_services_update_title = 2131951838;

    public static int common_google_play_services_updating_text = 2131951839;

    public static int common_google_play_services_wear_update_text = 2131951840;

    public static int common_open_on_phone = 2131951841;

    public static int common_signin_button_text = 2131951842;

    public static int common_signin_button_text_long = 2131951843;

    /**
     * Each id is a plain int; a read returns whatever value the field currently holds, since none
     * is final.
     */
    public static int copy_toast_msg = 2131951866;

    /**
     * The three fallback_menu_item_ ids are consecutive, 2131951945 through 2131951947.
     */
    public static int fallback_menu_item_copy_link = 2131951945;

    public static int fallback_menu_item_open_in_browser = 2131951946;

    public static int fallback_menu_item_share_link = 2131951947;

    public static int fcm_fallback_notification_channel_label = 2131951949;

    /**
     * The six hms_ ids run without gaps from 2131951995 through 2131952000.
     */
    public static int hms_apk_not_installed_hints = 2131951995;

    public static int hms_bindfaildlg_message = 2131951996;

    public static int hms_bindfaildlg_title = 2131951997;

    public static int hms_confirm = 2131951998;

    public static int hms_is_spoof = 2131951999;

    public static int hms_spoof_hints = 2131952000;

    /**
     * The four location_permission_ ids are consecutive, 2131952087 through 2131952090.
     */
    public static int location_permission_missing_message = 2131952087;

    public static int location_permission_missing_title = 2131952088;

    public static int location_permission_name_for_title = 2131952089;

    public static int location_permission_settings_message = 2131952090;

    /**
     * The two notification_permission_ ids are consecutive, 2131952261 and 2131952262.
     */
    public static int notification_permission_name_for_title = 2131952261;

    public static int notification_permission_settings_message = 2131952262;

    /**
     * The three permission_not_available_ ids are consecutive, 2131952309 through 2131952311.
     */
    public static int permission_not_available_message = 2131952309;

    public static int permission_not_available_open_settings_option = 2131952310;

    public static int permission_not_available_title = 2131952311;

    public static int search_menu_title = 2131952405;

    /**
     * Highest id in the class; fields appear in ascending value order, so new entries keep that
     * order only if placed by value.
     */
    public static int status_bar_notification_info_overflow = 2131952435;
}
