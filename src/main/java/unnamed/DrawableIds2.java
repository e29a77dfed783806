/*
 * Holds a table of named int identifiers that are read by static field access. The class is
 * abstract and declares only fields, and each field is public, static and not final, so a value
 * can be reassigned at runtime and every later reader sees the change. Names are in alphabetical
 * order and the literal values rise in the same order, which makes it easy to check where a new
 * entry belongs.
 */
package unnamed;

public abstract class DrawableIds2 {
    /**
     * Gaps between neighbours are normal. For example, activity_splash is 2131230977 and the next
     * entry is 2131230980, so a skipped number does not mean an entry was lost.
     */
    public static int activity_splash = 2131230977;
    public static int anim_background_graph = 2131230980;
    public static int anim_icon = 2131230981;
    public static int badge_background = 2131230989;
    public static int big_picture_placeholder = 2131231008;
    /**
     * checkbox_checked and checkbox_unchecked are two apart, 2131231027 and 2131231029, rather
     * than one.
     */
    public static int checkbox_checked = 2131231027;
    public static int checkbox_unchecked = 2131231029;
    public static int ic_accept = 2131231095;
    public static int ic_access_autotrading = 2131231096;
    public static int ic_access_support = 2131231098;
    public static int ic_account_avatar_placeholder = 2131231102;
    public static int ic_account_balance_deposit = 2131231103;
    public static int ic_account_balance_withdraw = 2131231104;
    public static int ic_account_logout = 2131231105;
    /**
     * Entries sort as text, so top_10 lands between top_1 and top_2. It gets 2131231107, one above
     * top_1 and one below top_2.
     */
    public static int ic_account_rating_badge_top_1 = 2131231106;
    public static int ic_account_rating_badge_top_10 = 2131231107;
    public static int ic_account_rating_badge_top_2 = 2131231108;
    public static int ic_account_rating_badge_top_3 = 2131231109;
    public static int ic_account_settings_profile = 2131231110;
    public static int ic_account_settings_settings = 2131231111;
    public static int ic_app_name = 2131231117;
    public static int ic_arrow_down = 2131231119;
    public static int ic_arrow_down_small = 2131231120;
    public static int ic_arrow_up = 2131231121;
    public static int ic_asset_icon_for_preview = 2131231123;
    public static int ic_attention = 2131231127;
    public static int ic_auto_selection_bet_confirmed = 2131231129;
    /**
     * The account, chat, platform and robot navigation targets each have a base, an _active and an
     * _inactive identifier on consecutive values. Account repeats that trio for its _with_error
     * form, and robot adds _animated and _inactive_animated, filling 2131231145 through
     * 2131231149.
     */
    public static int ic_bottom_navigation_account = 2131231133;
    public static int ic_bottom_navigation_account_active = 2131231134;
    public static int ic_bottom_navigation_account_inactive = 2131231135;
    public static int ic_bottom_navigation_account_with_error = 2131231136;
    public static int ic_bottom_navigation_account_with_error_active = 2131231137;
    public static int ic_bottom_navigation_account_with_error_inactive = 2131231138;
    public static int ic_bottom_navigation_chat = 2131231139;
    public static int ic_bottom_navigation_chat_active = 2131231140;
    public static int ic_bottom_navigation_chat_inactive = 2131231141;
    public static int ic_bottom_navigation_platform = 2131231142;
    public static int ic_bottom_navigation_platform_active = 2131231143;
    public static int ic_bottom_navigation_platform_inactive = 2131231144;
    public static int ic_bottom_navigation_robot = 2131231145;
    public static int ic_bottom_navigation_robot_active = 2131231146;
    public static int ic_bottom_navigation_robot_animated = 2131231147;
    public static int ic_bottom_navigation_robot_inactive = 2131231148;
    public static int ic_bottom_navigation_robot_inactive_animated = 2131231149;
    public static int ic_bottom_sheet_with_chart_grey_clock = 2131231150;
    public static int ic_bullet_ellipse = 2131231151;
    public static int ic_check_in_circle_disabled = 2131231162;
    public static int ic_coupon_cut = 2131231169;
    public static int ic_deposit_btn = 2131231171;
    public static int ic_duo_auth_logo = 2131231174;
    public static int ic_email_sent = 2131231175;
    public static int ic_error = 2131231176;
    public static int ic_error_big = 2131231177;
    public static int ic_error_update_available = 2131231178;
    public static int ic_error_vpn = 2131231179;
    public static int ic_finish_bet_chart = 2131231184;
    public static int ic_green_circle = 2131231192;
    public static int ic_help_trading_options_box_with_percent = 2131231194;
    public static int ic_help_trading_options_bussines_bag = 2131231195;
    public static int ic_help_trading_options_clock = 2131231196;
    public static int ic_help_trading_options_maximum_balance = 2131231197;
    public static int ic_help_trading_options_money_bag = 2131231198;
    public static int ic_hexagon_bold = 2131231199;
    public static int ic_hint_error = 2131231201;
    public static int ic_hint_ok = 2131231202;
    public static int ic_in_app_welcome = 2131231208;
    public static int ic_indicators_summary = 2131231210;
    public static int ic_indicators_summary_details_placeholder = 2131231211;
    public static int ic_information = 2131231212;
    public static int ic_iq_option_app_logo = 2131231215;
    /**
     * The 21 language icons occupy an unbroken run from 2131231218 to 2131231238. Spellings such
     * as franch and phillipines are part of the field names, so renaming one means updating every
     * place that reads it.
     */
    public static int ic_lang_icon_arabic = 2131231218;
    public static int ic_lang_icon_bangladesh = 2131231219;
    public static int ic_lang_icon_brazil = 2131231220;
    public static int ic_lang_icon_china = 2131231221;
    public static int ic_lang_icon_franch = 2131231222;
    public static int ic_lang_icon_india = 2131231223;
    public static int ic_lang_icon_indonesia = 2131231224;
    public static int ic_lang_icon_japan = 2131231225;
    public static int ic_lang_icon_kazakhstan = 2131231226;
    public static int ic_lang_icon_malaysia = 2131231227;
    public static int ic_lang_icon_pakistan = 2131231228;
    public static int ic_lang_icon_phillipines = 2131231229;
    public static int ic_lang_icon_russia = 2131231230;
    public static int ic_lang_icon_south_korea = 2131231231;
    public static int ic_lang_icon_spain = 2131231232;
    public static int ic_lang_icon_thailand = 2131231233;
    public static int ic_lang_icon_turkey = 2131231234;
    public static int ic_lang_icon_ukraine = 2131231235;
    public static int ic_lang_icon_united_kingdom = 2131231236;
    public static int ic_lang_icon_usa = 2131231237;
    public static int ic_lang_icon_vietnam = 2131231238;
    /**
     * The four launcher entries are consecutive, 2131231239 to 2131231242.
     */
    public static int ic_launcher_background = 2131231239;
    public static int ic_launcher_foreground = 2131231240;
    public static int ic_launcher_foreground_splash = 2131231241;
    public static int ic_launcher_monochrome = 2131231242;
    public static int ic_license_agreement_icon = 2131231243;
    public static int ic_loading_signals = 2131231244;
    public static int ic_lock_24 = 2131231245;
    public static int ic_lock_activation = 2131231246;
    public static int ic_logo_splash = 2131231247;
    public static int ic_logo_square = 2131231248;
    public static int ic_logout_alert_icon = 2131231249;
    /**
     * The off variant sits one below the on variant, and the profit limit pair further down keeps
     * the same off-then-on order.
     */
    public static int ic_loss_limit_off = 2131231250;
    public static int ic_loss_limit_on = 2131231251;
    public static int ic_motivation_v3_header = 2131231257;
    public static int ic_network_error = 2131231263;
    public static int ic_network_error_48 = 2131231264;
    public static int ic_network_error_small = 2131231265;
    public static int ic_next = 2131231266;
    public static int ic_no_connection_small = 2131231267;
    public static int ic_no_files_acces = 2131231268;
    public static int ic_notification = 2131231269;
    public static int ic_notification_long_load = 2131231270;
    public static int ic_ok = 2131231271;
    public static int ic_ok_small = 2131231272;
    public static int ic_onboarding_automated_trading = 2131231273;
    public static int ic_onboarding_get_results = 2131231274;
    public static int ic_onboarding_reliable_platform = 2131231275;
    public static int ic_onboarding_test_strategies = 2131231276;
    /**
     * As with the checkbox pair, the two password states are two values apart, 2131231278 and
     * 2131231280.
     */
    public static int ic_password_invisible = 2131231278;
    public static int ic_password_visible = 2131231280;
    public static int ic_placeholder_for_stories = 2131231281;
    public static int ic_platform_logo = 2131231284;
    public static int ic_platform_name = 2131231285;
    public static int ic_profile_on_active_robot = 2131231289;
    /**
     * The profit limit run skips 2131231293 between ic_profit_limit_cup and ic_profit_limit_off.
     * It then continues without gaps through the moving cup entry to ic_progress_animated at
     * 2131231298.
     */
    public static int ic_profit_limit_1 = 2131231290;
    public static int ic_profit_limit_2 = 2131231291;
    public static int ic_profit_limit_cup = 2131231292;
    public static int ic_profit_limit_off = 2131231294;
    public static int ic_profit_limit_on = 2131231295;
    public static int ic_profit_limit_other = 2131231296;
    public static int ic_profit_limit_with_activation_moving_cup = 2131231297;
    public static int ic_progress_animated = 2131231298;
    public static int ic_question_icon = 2131231299;
    public static int ic_question_icon_primary = 2131231300;
    public static int ic_real_acc_disable = 2131231305;
    public static int ic_robot_account_demo = 2131231307;
    public static int ic_robot_account_real = 2131231308;
    public static int ic_robot_auto_asset_selection = 2131231309;
    public static int ic_robot_bottom_disclaimer_separator = 2131231310;
    public static int ic_robot_manual_asset_selection = 2131231311;
    public static int ic_robot_signals = 2131231312;
    public static int ic_rounded_lock = 2131231313;
    public static int ic_search = 2131231314;
    public static int ic_searching_signals = 2131231316;
    /**
     * The four selected_main icons cover account, chat, platform and robot, the same four targets
     * as the bottom navigation set, on consecutive values 2131231317 to 2131231320.
     */
    public static int ic_selected_main_account_icon = 2131231317;
    public static int ic_selected_main_chat_icon = 2131231318;
    public static int ic_selected_main_platform_icon = 2131231319;
    public static int ic_selected_main_robot_icon = 2131231320;
    public static int ic_signals_in_progress = 2131231323;
    public static int ic_snackbar_successful_action = 2131231324;
    public static int ic_soother_user_icon = 2131231325;
    public static int ic_status_done = 2131231326;
    public static int ic_strategy = 2131231328;
    public static int ic_success_tick = 2131231329;
    public static int ic_timer_shimmer = 2131231335;
    public static int ic_trading_asset_not_loaded_icon = 2131231336;
    public static int ic_trading_asset_not_loaded_icon_for_shimmer = 2131231337;
    public static int ic_trading_graph = 2131231339;
    public static int ic_trading_signals = 2131231341;
    public static int ic_trading_signals_bet_confirmed = 2131231342;
    public static int ic_unknown_country_icon = 2131231343;
    public static int ic_warning = 2131231346;
    public static int ic_warning_small = 2131231347;
    /**
     * The five img_stub entries are consecutive: three onboarding images followed by the lose and
     * win results.
     */
    public static int img_stub_onboarding_1 = 2131231356;
    public static int img_stub_onboarding_2 = 2131231357;
    public static int img_stub_onboarding_3 = 2131231358;
    public static int img_stub_results_lose = 2131231359;
    public static int img_stub_results_win = 2131231360;
    public static int light_separator = 2131231408;
    public static int post_onboarding_final_slide = 2131231490;
    /**
     * progress_default_big is 2131231497, and the two indeterminate animations follow at
     * 2131231499 and 2131231500.
     */
    public static int progress_default_big = 2131231497;
    public static int progress_indeterminate_anim_big = 2131231499;
    public static int progress_indeterminate_signals_anim_big = 2131231500;
    public static int registration_check_box_checked = 2131231504;
    public static int strategy_small_placeholder = 2131231516;
    public static int strategy_wide_placeholder = 2131231517;
    public static int summary_gradient_background = 2131231521;
    /**
     * The last two entries are consecutive and end the table at 2131231531, the highest value in
     * this class.
     */
    public static int vector_drawable_progress_bar_signals = 2131231530;
    public static int vector_drawable_progress_bar_trading = 2131231531;
}
