/*
 * Holds a flat table of named int values, one public static field per name, reached as
 * AccountIds.<name>; the class has no instance members, and being abstract it cannot be
 * instantiated directly. The fields appear in ASCII order of their names, and the values rise
 * strictly in that same order, so no two fields share a value. The values are not contiguous, so
 * one value cannot be derived from another by adding an offset. No field is final, so none is a
 * compile-time constant: readers see the current value at run time, any code can reassign a field,
 * and none can be used as a switch case label.
 */
package unnamed;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one, usable only by a
 * subclass; such a subclass shares these same static fields rather than getting copies.
 */
public abstract class AccountIds
{
  /**
   * accountSelectionPart sorts before every account_ name because uppercase 'S' (83) is below '_'
   * (95); its value 2131361855 is the smallest in the table, and every value is positive and below
   * Integer.MAX_VALUE 2147483647.
   */
  public static int accountSelectionPart = 2131361855;
  /**
   * account_balance is accountSelectionPart plus one, but the next field, account_card, jumps by
   * seven to 2131361863, which is why neighbouring values cannot be computed from each other.
   */
  public static int account_balance = 2131361856;
  public static int account_card = 2131361863;
  public static int account_icon = 2131361866;
  public static int account_info_card = 2131361867;
  public static int account_name = 2131361880;
  public static int account_radio_button = 2131361882;
  /**
   * account_selection through account_selection_title occupy the consecutive values 2131361883 to
   * 2131361886, but the next field, account_switcher_barrier, is 2131361891, five higher.
   */
  public static int account_selection = 2131361883;
  public static int account_selection_account_layout = 2131361884;
  public static int account_selection_account_title = 2131361885;
  public static int account_selection_title = 2131361886;
  public static int account_switcher_barrier = 2131361891;
  public static int account_value = 2131361892;
  public static int account_value_shimmer = 2131361893;
  /**
   * The three activeRobot fields are consecutive (2131361940 to 2131361942), after a gap of 47
   * from account_value_shimmer.
   */
  public static int activeRobotConnectingPart = 2131361940;
  public static int activeRobotInvestmentPart = 2131361941;
  public static int activeRobotParametersPart = 2131361942;
  public static int amount_currency_sign = 2131361962;
  public static int amount_info_card = 2131361963;
  public static int amount_title = 2131361964;
  public static int amount_value_container = 2131361965;
  public static int amount_value_edit_text = 2131361966;
  public static int amount_view = 2131361967;
  public static int appBarLayout = 2131361974;
  public static int arrow_icon = 2131361979;
  /**
   * asset_auto_text is 2131361981, and asset_icon follows at 2131361985; the asset_ names then run
   * up to asset_value_layout at 2131362006, skipping 2131361990 between asset_info_container and
   * asset_name and 2131362004 before asset_text_shimmer.
   */
  public static int asset_auto_text = 2131361981;
  public static int asset_icon = 2131361985;
  public static int asset_icon_barrier = 2131361986;
  public static int asset_icon_next = 2131361987;
  public static int asset_icon_shimmer = 2131361988;
  public static int asset_info_container = 2131361989;
  public static int asset_name = 2131361991;
  public static int asset_percents = 2131361992;
  public static int asset_selection_body_button = 2131361993;
  public static int asset_selection_body_description = 2131361994;
  public static int asset_selection_body_icon = 2131361995;
  public static int asset_selection_body_lower_label = 2131361996;
  public static int asset_selection_body_title = 2131361997;
  public static int asset_selection_body_title_container = 2131361998;
  public static int asset_selection_body_upper_label = 2131361999;
  public static int asset_selection_card_header_icon = 2131362000;
  public static int asset_selection_card_header_radio_button = 2131362001;
  public static int asset_selection_card_header_title = 2131362002;
  public static int asset_shimmer_layout = 2131362003;
  public static int asset_text_shimmer = 2131362005;
  public static int asset_value_layout = 2131362006;
  /**
   * assetsPart comes after every asset_ name because '_' (95) sorts below 's' (115), and its value
   * 2131362007 continues the rise from asset_value_layout.
   */
  public static int assetsPart = 2131362007;
  /**
   * The three auto_ fields take the consecutive values 2131362016 to 2131362018.
   */
  public static int auto_asset_selection_body_container = 2131362016;
  public static int auto_asset_selection_header_container = 2131362017;
  public static int auto_trading_rule_item_container = 2131362018;
  public static int background = 2131362021;
  public static int banner = 2131362024;
  public static int bannerPart = 2131362025;
  /**
   * banner_image (2131362026) and banner_img (2131362027) are separate fields with separate
   * values, as are banner_sub_title (2131362029) and banner_subtitle (2131362030); each
   * near-duplicate pair holds two different numbers.
   */
  public static int banner_image = 2131362026;
  public static int banner_img = 2131362027;
  public static int banner_root = 2131362028;
  public static int banner_sub_title = 2131362029;
  public static int banner_subtitle = 2131362030;
  public static int banner_title = 2131362031;
  public static int barrier_for_btn = 2131362033;
  /**
   * The three bet_warning fields are consecutive, 2131362039 to 2131362041.
   */
  public static int bet_warning_item_description = 2131362039;
  public static int bet_warning_switch_item_description = 2131362040;
  public static int bet_warning_values_container = 2131362041;
  /**
   * The bottom_sheet_with_recycler and bottom_sheet_with_tabs fields form one unbroken run from
   * 2131362048 to 2131362055, with bottom_spacer next at 2131362056.
   */
  public static int bottom_sheet_with_recycler_close_icon = 2131362048;
  public static int bottom_sheet_with_recycler_help_icon = 2131362049;
  public static int bottom_sheet_with_recycler_recycler = 2131362050;
  public static int bottom_sheet_with_recycler_title = 2131362051;
  public static int bottom_sheet_with_tabs_close_icon = 2131362052;
  public static int bottom_sheet_with_tabs_tab_container = 2131362053;
  public static int bottom_sheet_with_tabs_title = 2131362054;
  public static int bottom_sheet_with_tabs_view_pager = 2131362055;
  public static int bottom_spacer = 2131362056;
  public static int btn_spacer = 2131362068;
  public static int button = 2131362070;
  public static int cancel_button = 2131362080;
  public static int card_icon = 2131362083;
  public static int card_title = 2131362084;
  public static int card_value = 2131362085;
  public static int chart_placeholder = 2131362100;
  public static int chart_placeholder_shimmer = 2131362101;
  public static int chart_reset_button = 2131362102;
  public static int collapse_view = 2131362121;
  public static int common_action_button = 2131362123;
  public static int confirm_button = 2131362125;
  public static int connecting_title = 2131362127;
  public static int current_investment_card_container = 2131362154;
  public static int current_profit_card = 2131362155;
  public static int demo_account_card = 2131362170;
  public static int deposit_btn = 2131362174;
  public static int description = 2131362175;
  /**
   * divider sorts first among the divider names because it is a prefix of the others; the eight
   * divider fields are consecutive, 2131362222 to 2131362229.
   */
  public static int divider = 2131362222;
  public static int dividerAccountOptions = 2131362223;
  public static int dividerInvestmentAccount = 2131362224;
  public static int dividerRealAccountActivation = 2131362225;
  public static int dividerRiskManagementFooter = 2131362226;
  public static int dividerStrategiesRiskManagement = 2131362227;
  public static int dividerUnderFooter = 2131362228;
  public static int dividerUnderFooterBig = 2131362229;
  /**
   * footer, footerPart and the footer_ names run from 2131362315 to 2131362320; footerPart
   * precedes footer_ because 'P' (80) is below '_' (95).
   */
  public static int footer = 2131362315;
  public static int footerPart = 2131362316;
  public static int footer_first_separator = 2131362317;
  public static int footer_item_description = 2131362318;
  public static int footer_item_icon = 2131362319;
  public static int footer_second_separator = 2131362320;
  /**
   * The four fragment_time_select fields are consecutive, 2131362337 to 2131362340.
   */
  public static int fragment_time_select_container = 2131362337;
  public static int fragment_time_select_icon = 2131362338;
  public static int fragment_time_select_radio_button = 2131362339;
  public static int fragment_time_select_title = 2131362340;
  public static int ic_settings_item = 2131362382;
  public static int image = 2131362390;
  public static int image_card = 2131362392;
  public static int inclusion_step_first_item = 2131362396;
  public static int inclusion_step_second_item = 2131362397;
  /**
   * indicatorPart through indicators_summary_title form one unbroken run of 57 values, 2131362401
   * to 2131362457: indicatorPart comes first since 'P' is below '_', and the indicators_ names
   * come last since '_' is below 's'.
   */
  public static int indicatorPart = 2131362401;
  public static int indicator_chart_mock_view = 2131362402;
  public static int indicator_chart_separator = 2131362403;
  public static int indicator_chart_title = 2131362404;
  public static int indicator_details_activation_button = 2131362405;
  public static int indicator_details_bottom_card = 2131362406;
  public static int indicator_details_bottom_card_description_second = 2131362407;
  public static int indicator_details_bottom_card_description_third = 2131362408;
  public static int indicator_details_bottom_card_details_first = 2131362409;
  public static int indicator_details_bottom_card_title_first = 2131362410;
  public static int indicator_details_bottom_card_title_second = 2131362411;
  public static int indicator_details_card_bottom_separator = 2131362412;
  public static int indicator_details_icon = 2131362413;
  public static int indicator_details_lock_icon = 2131362414;
  public static int indicator_details_page_description = 2131362415;
  public static int indicator_details_page_illustration = 2131362416;
  public static int indicator_details_selection_button = 2131362417;
  public static int indicator_details_title = 2131362418;
  public static int indicator_details_top_warning_close = 2131362419;
  public static int indicator_details_view = 2131362420;
  public static int indicator_edit_btn = 2131362421;
  public static int indicator_edittext = 2131362422;
  public static int indicator_manual_config_color = 2131362423;
  public static int indicator_manual_config_fields = 2131362424;
  public static int indicator_manual_config_header = 2131362425;
  public static int indicator_manual_config_name = 2131362426;
  public static int indicator_manual_config_reset_btn = 2131362427;
  public static int indicator_manual_config_save_button = 2131362428;
  public static int indicator_manual_config_toolbar = 2131362429;
  public static int indicator_params_description = 2131362430;
  public static int indicator_selection_arrow_next_button = 2131362431;
  public static int indicator_selection_container = 2131362432;
  public static int indicator_selection_description = 2131362433;
  public static int indicator_selection_illustration = 2131362434;
  /**
   * The lock_icon_v1 and lock_icon_v2 suffixes map to the consecutive values 2131362435 and
   * 2131362436.
   */
  public static int indicator_selection_lock_icon_v1 = 2131362435;
  public static int indicator_selection_lock_icon_v2 = 2131362436;
  public static int indicator_selection_main_container = 2131362437;
  public static int indicator_selection_radio_button = 2131362438;
  public static int indicator_selection_title = 2131362439;
  public static int indicator_shimmer_image = 2131362440;
  /**
   * The numeric suffixes 1 to 3 follow the values in order: 2131362441, 2131362442 and 2131362443.
   */
  public static int indicator_shimmer_label_1 = 2131362441;
  public static int indicator_shimmer_label_2 = 2131362442;
  public static int indicator_shimmer_label_3 = 2131362443;
  public static int indicator_show_details = 2131362444;
  public static int indicator_show_details_btn = 2131362445;
  public static int indicator_summary_view = 2131362446;
  public static int indicator_tags = 2131362447;
  public static int indicator_title = 2131362448;
  public static int indicator_view = 2131362449;
  public static int indicators_barrier = 2131362450;
  public static int indicators_details_scroll_view = 2131362451;
  public static int indicators_manual_config_recycler = 2131362452;
  public static int indicators_summary_activate_button = 2131362453;
  public static int indicators_summary_current_investment_description = 2131362454;
  public static int indicators_summary_icon_image = 2131362455;
  public static int indicators_summary_scroll_view = 2131362456;
  public static int indicators_summary_title = 2131362457;
  /**
   * investmentPart (2131362466) precedes the investment_ names, which run without a gap up to
   * investment_title at 2131362477.
   */
  public static int investmentPart = 2131362466;
  public static int investment_account_barrier = 2131362467;
  public static int investment_account_type = 2131362468;
  public static int investment_asset_icon = 2131362469;
  public static int investment_asset_icon_placeholder = 2131362470;
  public static int investment_asset_icon_placeholder_shimmer = 2131362471;
  public static int investment_asset_name = 2131362472;
  public static int investment_asset_percents = 2131362473;
  public static int investment_balance = 2131362474;
  public static int investment_mock_view_to_add_chart = 2131362475;
  public static int investment_separator = 2131362476;
  public static int investment_title = 2131362477;
  /**
   * item_lower_description, item_switch and item_value are spread out (2131362486, 2131362496,
   * 2131362500), with gaps of ten and four.
   */
  public static int item_lower_description = 2131362486;
  public static int item_switch = 2131362496;
  public static int item_value = 2131362500;
  /**
   * The eight loss_limit fields are consecutive, 2131362542 to 2131362549.
   */
  public static int loss_limit_bottom_sub_title = 2131362542;
  public static int loss_limit_currency_value = 2131362543;
  public static int loss_limit_group = 2131362544;
  public static int loss_limit_not_activated_blocking_view = 2131362545;
  public static int loss_limit_sub_title = 2131362546;
  public static int loss_limit_switch = 2131362547;
  public static int loss_limit_value = 2131362548;
  public static int loss_limit_value_holder = 2131362549;
  public static int main_scroll_view = 2131362562;
  public static int manual_config_spacer = 2131362564;
  public static int materialCardView = 2131362572;
  /**
   * The seven maximum_profit fields are consecutive, 2131362594 to 2131362600.
   */
  public static int maximum_profit_bottom_sub_title = 2131362594;
  public static int maximum_profit_currency_value = 2131362595;
  public static int maximum_profit_sub_title = 2131362596;
  public static int maximum_profit_switch = 2131362597;
  public static int maximum_profit_title = 2131362598;
  public static int maximum_profit_value = 2131362599;
  public static int maximum_profit_value_holder = 2131362600;
  public static int multiple_account_selection_switcher_container = 2131362643;
  public static int multiple_account_value_shimmer = 2131362644;
  public static int one_click_deals_view = 2131362681;
  public static int one_click_deals_view_container = 2131362682;
  public static int one_click_stop_view = 2131362684;
  public static int one_click_stop_view_container = 2131362685;
  public static int optionsPart = 2131362686;
  public static int parameters_title = 2131362699;
  public static int percent = 2131362713;
  /**
   * The profit_limit fields form one unbroken run of 26 values, 2131362788 to 2131362813; the
   * twelve profit_limit_with_activation_dialog fields take the last part of that run, starting at
   * 2131362802.
   */
  public static int profit_limit_card = 2131362788;
  public static int profit_limit_description = 2131362789;
  public static int profit_limit_dialog_bet_warning = 2131362790;
  public static int profit_limit_dialog_button = 2131362791;
  public static int profit_limit_dialog_cup = 2131362792;
  public static int profit_limit_dialog_description = 2131362793;
  public static int profit_limit_dialog_title = 2131362794;
  public static int profit_limit_finish_icon = 2131362795;
  public static int profit_limit_icon = 2131362796;
  public static int profit_limit_not_activated_blocking_view = 2131362797;
  public static int profit_limit_progress_bar = 2131362798;
  public static int profit_limit_shimmer_bottom_sub_title = 2131362799;
  public static int profit_limit_shimmer_layout = 2131362800;
  public static int profit_limit_value = 2131362801;
  public static int profit_limit_with_activation_dialog_active_button = 2131362802;
  public static int profit_limit_with_activation_dialog_amount = 2131362803;
  public static int profit_limit_with_activation_dialog_bet_warning = 2131362804;
  public static int profit_limit_with_activation_dialog_cup = 2131362805;
  public static int profit_limit_with_activation_dialog_description = 2131362806;
  public static int profit_limit_with_activation_dialog_guideline = 2131362807;
  public static int profit_limit_with_activation_dialog_infinity = 2131362808;
  public static int profit_limit_with_activation_dialog_motion_layout = 2131362809;
  public static int profit_limit_with_activation_dialog_moving_cup = 2131362810;
  public static int profit_limit_with_activation_dialog_passive_button = 2131362811;
  public static int profit_limit_with_activation_dialog_progress_bar = 2131362812;
  public static int profit_limit_with_activation_dialog_title = 2131362813;
  /**
   * progress_circular, progress_container and progress_group are 2131362816 to 2131362818, then
   * the values skip two to progress_layout at 2131362821.
   */
  public static int progress_circular = 2131362816;
  public static int progress_container = 2131362817;
  public static int progress_group = 2131362818;
  public static int progress_layout = 2131362821;
  public static int progress_layout_signals = 2131362822;
  public static int realAccountActivationPart = 2131362845;
  public static int real_account_card = 2131362846;
  public static int real_account_disable = 2131362847;
  public static int recycler = 2131362849;
  /**
   * riskManagementPart and the two risk_management fields take 2131362889 to 2131362891, and the
   * robot_ run continues unbroken from 2131362892 to robot_footer_third_item at 2131362912.
   */
  public static int riskManagementPart = 2131362889;
  public static int risk_management_help_icon = 2131362890;
  public static int risk_management_title = 2131362891;
  public static int robot_activation_status_card_separator = 2131362892;
  public static int robot_current_investment_amount_item = 2131362893;
  public static int robot_current_investment_indicators_summary = 2131362894;
  public static int robot_current_investment_item_container = 2131362895;
  public static int robot_current_investment_linear_amount_item = 2131362896;
  public static int robot_current_investment_linear_item_container = 2131362897;
  public static int robot_current_investment_linear_loss_item = 2131362898;
  public static int robot_current_investment_linear_loss_item_separator = 2131362899;
  public static int robot_current_investment_linear_profit_item = 2131362900;
  public static int robot_current_investment_linear_profit_item_separator = 2131362901;
  public static int robot_current_investment_linear_strategy_item = 2131362902;
  public static int robot_current_investment_linear_strategy_item_separator = 2131362903;
  public static int robot_current_investment_loss_limit = 2131362904;
  public static int robot_current_investment_profit_item = 2131362905;
  public static int robot_current_investment_strategy_top_right_placed_item = 2131362906;
  public static int robot_current_investment_trading_loading_indicator = 2131362907;
  public static int robot_current_investment_trading_loading_indicator_shimmer = 2131362908;
  public static int robot_current_investment_trading_strategies_strategy_layout = 2131362909;
  public static int robot_footer_first_item = 2131362910;
  public static int robot_footer_second_item = 2131362911;
  public static int robot_footer_third_item = 2131362912;
  /**
   * After a gap of two, robot_loss_limit_card_separator resumes at 2131362915, and the remaining
   * robot_ names run to 2131362919.
   */
  public static int robot_loss_limit_card_separator = 2131362915;
  public static int robot_profit_limit_card_separator = 2131362916;
  public static int robot_trading_indicator_selection_info_container = 2131362917;
  public static int robot_trading_indicator_selection_shimmer_container = 2131362918;
  public static int robot_trading_strategy_selection_info_container = 2131362919;
  public static int root = 2131362920;
  /**
   * root_container is 2131362922, two above root at 2131362920, so the two cannot be derived from
   * each other.
   */
  public static int root_container = 2131362922;
  public static int searching_by_signals_text = 2131362963;
  /**
   * set1 to set3 are 2131362974 to 2131362976, while the transition_set fields that share these
   * names sit far later at 2131363191 and 2131363192.
   */
  public static int set1 = 2131362974;
  public static int set2 = 2131362975;
  public static int set3 = 2131362976;
  public static int settings_description_text = 2131362977;
  public static int settings_header_text = 2131362978;
  public static int settings_icon = 2131362979;
  public static int settings_title_text = 2131362980;
  public static int settings_value_text = 2131362981;
  public static int show_on_chart = 2131362988;
  public static int signals_icon_in_progress = 2131362989;
  public static int simple_layout_group = 2131362990;
  public static int single_maximum_profit_switch = 2131362992;
  public static int startBtn = 2131363020;
  public static int step_count_text = 2131363032;
  public static int step_description_text = 2131363033;
  public static int stop_the_robot = 2131363035;
  /**
   * strategiesPart (2131363036) sorts before strategy_ because 'i' is below 'y', and the 18
   * strategy_ fields then run unbroken from 2131363037 to 2131363054.
   */
  public static int strategiesPart = 2131363036;
  public static int strategy_card = 2131363037;
  public static int strategy_info_card = 2131363038;
  public static int strategy_radio_button = 2131363039;
  public static int strategy_selection_arrow_next_button = 2131363040;
  public static int strategy_selection_at_least = 2131363041;
  public static int strategy_selection_bottom_spacer = 2131363042;
  public static int strategy_selection_container = 2131363043;
  public static int strategy_selection_illustration = 2131363044;
  public static int strategy_selection_lock_icon = 2131363045;
  public static int strategy_selection_page_description = 2131363046;
  public static int strategy_selection_page_illustration = 2131363047;
  public static int strategy_selection_page_lower_description = 2131363048;
  public static int strategy_selection_radio_button = 2131363049;
  public static int strategy_selection_recommended_balance = 2131363050;
  public static int strategy_selection_risk_icon = 2131363051;
  public static int strategy_selection_risk_label = 2131363052;
  public static int strategy_selection_title = 2131363053;
  public static int strategy_view = 2131363054;
  public static int sub_title_text = 2131363078;
  /**
   * text_minus and text_plus are adjacent values, 2131363114 and 2131363115.
   */
  public static int text_minus = 2131363114;
  public static int text_plus = 2131363115;
  public static int time_icon_next = 2131363125;
  public static int time_title = 2131363126;
  /**
   * time_value is 2131363128, skipping 2131363127 after time_title; the run then continues through
   * time_view, the timer fields and title, up to 2131363135.
   */
  public static int time_value = 2131363128;
  public static int time_value_container = 2131363129;
  public static int time_view = 2131363130;
  public static int timer = 2131363131;
  public static int timer_icon = 2131363132;
  public static int timer_value = 2131363133;
  public static int timer_value_shimmer = 2131363134;
  public static int title = 2131363135;
  public static int title_image = 2131363138;
  public static int title_text = 2131363142;
  public static int toolbar = 2131363145;
  public static int top_drag_icon = 2131363149;
  /**
   * The two trade_change fields (2131363152, 2131363153) and the two following trading_ fields
   * (2131363154, 2131363155) are consecutive; trade_ sorts first because 'e' is below 'i'.
   */
  public static int trade_change_text = 2131363152;
  public static int trade_change_title = 2131363153;
  public static int trading_asset_title = 2131363154;
  public static int trading_help_icon = 2131363155;
  /**
   * The trading_indicator fields start at 2131363171, and the run skips 2131363176 between
   * trading_options and trading_strategies.
   */
  public static int trading_indicator = 2131363171;
  public static int trading_indicator_progress_bar = 2131363172;
  public static int trading_indicator_text = 2131363173;
  public static int trading_loading = 2131363174;
  public static int trading_options = 2131363175;
  public static int trading_strategies = 2131363177;
  public static int trading_strategies_activation_button = 2131363178;
  public static int trading_strategies_selection_button = 2131363179;
  public static int trading_strategies_selection_view = 2131363180;
  public static int trading_strategies_strategy_description = 2131363181;
  public static int trading_strategies_strategy_layout = 2131363182;
  public static int trading_strategies_strategy_title = 2131363183;
  public static int transition_set1_to_set2 = 2131363191;
  public static int transition_set2_to_set3 = 2131363192;
  /**
   * tutorial_view is 2131363204, and the three unavailable_trading fields follow after a gap at
   * 2131363208 to 2131363210.
   */
  public static int tutorial_view = 2131363204;
  public static int unavailable_trading_description_text = 2131363208;
  public static int unavailable_trading_image = 2131363209;
  /**
   * 2131363210 is the largest value in the table, and its field is declared last.
   */
  public static int unavailable_trading_text = 2131363210;
}
