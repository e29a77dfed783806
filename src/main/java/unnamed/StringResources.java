/*
 * Keeps a flat table of Android string resource ids as public static int fields on an abstract
 * class, so callers read StringResources.name without ever creating an instance. The literal
 * values rise from the first field to the last in the order of the names, mostly one apart, with
 * runs of skipped values in between. Two fields take their value from R.string instead of a
 * literal. Since no field is final, none is a compile-time constant: readers get the current value
 * at run time, and none can serve as a switch case label.
 */
package unnamed;

// Android string resource ids used by the app.
public abstract class StringResources {

    /**
     * The only name starting with an upper-case letter, which sorts it ahead of every lower-case
     * name, and its 2131951635 is the smallest literal in the class. The next value, 2131951663,
     * leaves the 27 integers from 2131951636 to 2131951662 held by no field here, so the distance
     * between two values says nothing about how many names lie between them.
     */
    public static int Top_up_your_account = 2131951635;
    /**
     * From here the values step by exactly one per field, 2131951663, 2131951664, 2131951665, up
     * to advanced_technical_analysis_text at 2131951686. Each int is an id of the kind
     * Resources.getString(int) takes, not text, so printing a field shows only the number.
     */
    public static int about_strategy_title = 2131951663;
    public static int access_functionality_label = 2131951664;
    public static int account_activation_step_one_description_text = 2131951665;
    public static int account_activation_step_three_description_text = 2131951666;
    /**
     * The two answers hold 2131951667 and 2131951668 and their question 2131951669, so the
     * question's id is larger only because answer sorts before question. Nothing in this class
     * links a question to its answers, so code that shows them together must name all three
     * fields; refund_ and verify_ repeat the same pattern further down.
     */
    public static int account_difference_answer_1 = 2131951667;
    public static int account_difference_answer_2 = 2131951668;
    public static int account_difference_question = 2131951669;
    public static int account_id = 2131951670;
    public static int account_no = 2131951671;
    public static int account_text = 2131951672;
    public static int account_wont_blocked_text = 2131951673;
    public static int account_yes = 2131951674;
    public static int accuracy_auto_trading_text = 2131951675;
    public static int activate_my_account_button = 2131951676;
    public static int activate_text = 2131951677;
    public static int activation_account_text = 2131951678;
    public static int activation_banner_make_deposit_title = 2131951679;
    public static int activation_invalid_account_tittle = 2131951680;
    public static int active_robot_title = 2131951681;
    public static int active_trades_tittle = 2131951682;
    public static int add_number = 2131951683;
    public static int advanced_ai_strategy_text = 2131951684;
    public static int advanced_ai_strategy_title = 2131951685;
    public static int advanced_technical_analysis_text = 2131951686;
    /**
     * advanced_technical_analysis_text ends at 2131951686 and this field starts at 2131951690, so
     * 2131951687 through 2131951689 are held by no field here; the three aggressive_strategy_
     * fields then run 2131951690 to 2131951692.
     */
    public static int aggressive_strategy_description = 2131951690;
    public static int aggressive_strategy_name_text = 2131951691;
    public static int aggressive_strategy_text = 2131951692;
    public static int ai_robot_descriprion = 2131951693;
    public static int ai_robot_text = 2131951694;
    /**
     * The seven ai_status_ fields hold consecutive values 2131951695 through 2131951701 in name
     * order, so analyzing_response comes first and waiting_for_the_end last. That order is
     * alphabetical and is not recorded anywhere as a display order, so code stepping through the
     * statuses should name each field.
     */
    public static int ai_status_analyzing_response = 2131951695;
    public static int ai_status_historical = 2131951696;
    public static int ai_status_looking_for_recommendation = 2131951697;
    public static int ai_status_recommendations = 2131951698;
    public static int ai_status_selecting_asset = 2131951699;
    public static int ai_status_tracking_trends = 2131951700;
    public static int ai_status_waiting_for_the_end = 2131951701;
    public static int all_platform_features = 2131951702;
    public static int all_text = 2131951703;
    public static int almost_there_text = 2131951704;
    /**
     * already_have_account holds 2131951705 and already_have_an_account 2131951706: two distinct
     * ids whose names differ by one word, so using one in place of the other yields a different id
     * rather than an error.
     */
    public static int already_have_account = 2131951705;
    public static int already_have_an_account = 2131951706;
    public static int an_error_occured_text = 2131951707;
    public static int analyses_100_market_parameters = 2131951708;
    /**
     * Values skip around here: analyses_100_market_parameters sits at 2131951708, this field at
     * 2131951710, the next two at 2131951713 and 2131951714, then 2131951716, so 2131951709,
     * 2131951711, 2131951712 and 2131951715 belong to no field in this class.
     */
    public static int app_important_notification_channel_text = 2131951710;
    public static int app_running_in_foreground = 2131951713;
    public static int app_standard_notification_channel_text = 2131951714;
    public static int are_you_sure_you_want_to_log_out_text = 2131951716;
    public static int assertive_strategy_title = 2131951717;
    public static int asset_parameters = 2131951718;
    public static int authorization_not_allowed_in_your_country = 2131951719;
    public static int auto_prefix = 2131951720;
    public static int auto_selection_asset_description_text = 2131951721;
    public static int auto_selection_asset_text = 2131951722;
    public static int auto_selection_title = 2131951723;
    public static int automate_trading_text = 2131951724;
    public static int automate_trading_title = 2131951725;
    public static int automated_trading = 2131951726;
    public static int automation_onboarding_title = 2131951727;
    public static int autotrading_signals_text = 2131951728;
    public static int average_per_trade_text = 2131951729;
    public static int back_to_top_text = 2131951730;
    public static int balance_tittle = 2131951731;
    public static int banner_successful_registration = 2131951732;
    /**
     * bb_text at 2131951733, description_bb at 2131951883 and indicator_bb_not_localized at
     * 2131952035 share the stem bb yet lie far apart, and cci_text, description_cci and
     * indicator_cci_not_localized follow the same pattern at 2131951782, 2131951884 and
     * 2131952036, because values follow the whole name, not its stem.
     */
    public static int bb_text = 2131951733;
    public static int been_trading_text = 2131951734;
    public static int best_trading_pair_title = 2131951735;
    public static int boll_abbreviated = 2131951736;
    public static int bonus_deposit_text = 2131951737;
    public static int bonus_label = 2131951738;
    public static int boost_accuracy = 2131951739;
    public static int boost_your_autotrading = 2131951740;
    /**
     * The singular bot_setting_account_selection at 2131951741 sorts just before the seven
     * bot_settings_ fields, 2131951742 to 2131951748, so a search on the prefix bot_settings_ does
     * not find it.
     */
    public static int bot_setting_account_selection = 2131951741;
    public static int bot_settings_limit_loss_text = 2131951742;
    public static int bot_settings_limit_loss_title = 2131951743;
    public static int bot_settings_limit_profit = 2131951744;
    public static int bot_settings_trading_assets = 2131951745;
    public static int bot_settings_trading_option = 2131951746;
    public static int bot_settings_trading_signals_title = 2131951747;
    public static int bot_settings_trading_time = 2131951748;
    /**
     * After bot_settings_trading_time at 2131951748 the values jump to 2131951755, skipping six;
     * the btn_ fields then run one apart to 2131951768, and button_create and button_log_in
     * continue at 2131951769 and 2131951770 under a different prefix.
     */
    public static int btn_continue_with_my_account = 2131951755;
    public static int btn_down = 2131951756;
    public static int btn_edit = 2131951757;
    public static int btn_get_started = 2131951758;
    public static int btn_go_to_settings = 2131951759;
    public static int btn_great = 2131951760;
    public static int btn_learn_how = 2131951761;
    public static int btn_lets_do_it = 2131951762;
    public static int btn_reset = 2131951763;
    public static int btn_save = 2131951764;
    public static int btn_set_a_robot = 2131951765;
    public static int btn_show_chart_text = 2131951766;
    public static int btn_trade_on_platform = 2131951767;
    public static int btn_up = 2131951768;
    public static int button_create = 2131951769;
    public static int button_log_in = 2131951770;
    /**
     * The jump from 2131951770 to 2131951778 skips seven values. can_a_robot_be_used_text sorts
     * before _title, so its id 2131951778 is one below the title's 2131951779, as with
     * how_long_does_it_take_ and right_direction_ further down.
     */
    public static int can_a_robot_be_used_text = 2131951778;
    public static int can_a_robot_be_used_title = 2131951779;
    public static int cancel_text = 2131951780;
    public static int cautious_strategy_title = 2131951781;
    public static int cci_text = 2131951782;
    public static int change_asset_btn = 2131951783;
    public static int change_rule_btn = 2131951784;
    public static int change_your_account = 2131951785;
    public static int changes_saved_snackbar = 2131951786;
    public static int char_counter = 2131951787;
    /**
     * chart and the chat_ fields sit at scattered values 2131951791, 2131951799, 2131951804 and
     * 2131951806, then chat_with_support_ at 2131951807 and 2131951808; the gaps of seven, four
     * and one hold no field here, so neighbours by name are not neighbours by value.
     */
    public static int chart = 2131951791;
    public static int chat_subtitle_placeholder_bot = 2131951799;
    public static int chat_text = 2131951804;
    public static int chat_title_placeholder_bot = 2131951806;
    public static int chat_with_support_text = 2131951807;
    public static int chat_with_support_title = 2131951808;
    public static int choose_currency_text = 2131951809;
    public static int choose_pair_text = 2131951810;
    public static int click_button_start_trading_text = 2131951812;
    /**
     * close_price_not_localized at 2131951813 and close_price_text at 2131951814 are separate ids,
     * and the indicator_close_price_ fields hold 2131952037 to 2131952039; each name maps to its
     * own value, so picking among them by similar names fetches different resources.
     */
    public static int close_price_not_localized = 2131951813;
    public static int close_price_text = 2131951814;
    public static int close_text = 2131951815;
    public static int close_time_text = 2131951816;
    public static int closed_trade_text = 2131951817;
    public static int cloud_analytics_text = 2131951818;
    public static int cloud_analytics_title = 2131951819;
    public static int combination_text = 2131951821;
    /**
     * combination_text at 2131951821 is followed by complete_trading_btn at 2131951845, so the 23
     * values 2131951822 through 2131951844 belong to no field in this class.
     */
    public static int complete_trading_btn = 2131951845;
    public static int complete_training_label = 2131951846;
    public static int confirm_text = 2131951847;
    public static int congrats_text = 2131951848;
    public static int congratulations_text = 2131951849;
    public static int connecting_to_the_platform = 2131951850;
    public static int connection_error_description_text = 2131951851;
    public static int connection_error_title_text = 2131951852;
    public static int connection_established_text = 2131951853;
    public static int connection_established_title = 2131951854;
    public static int conservative_strategy_title = 2131951858;
    /**
     * conservative_strategy_title at 2131951858 and continue_on_demo_btn at 2131951863 leave four
     * values unheld, and continue_with_google_btn at 2131951865 and country_text at 2131951867
     * leave one more.
     */
    public static int continue_on_demo_btn = 2131951863;
    public static int continue_text = 2131951864;
    public static int continue_with_google_btn = 2131951865;
    public static int country_text = 2131951867;
    public static int create_a_new_platform_acc_description = 2131951868;
    public static int create_an_account_platform_tittle = 2131951869;
    public static int create_an_account_tittle = 2131951870;
    public static int create_new_account = 2131951871;
    public static int create_new_account_button = 2131951872;
    public static int create_new_account_platform_tittle = 2131951873;
    public static int create_or_ask = 2131951874;
    public static int current_investment_summary_indicator = 2131951875;
    public static int darken_alert_app_name = 2131951876;
    public static int darken_alert_dialog_ok = 2131951877;
    public static int deals_highlighting_text = 2131951878;
    public static int deals_text = 2131951879;
    public static int demo_onboarding_title = 2131951880;
    public static int deposit_text = 2131951881;
    public static int deposit_withdraw_title = 2131951882;
    public static int description_bb = 2131951883;
    public static int description_cci = 2131951884;
    public static int determine_risk_management_text = 2131951885;
    public static int dialog_profit_limit_description = 2131951886;
    public static int dialog_profit_limit_tittle = 2131951887;
    public static int dialog_show_bet_option_app_description = 2131951888;
    public static int dialog_show_bet_option_app_title = 2131951889;
    public static int dialog_successful_create_account_text = 2131951890;
    public static int dialog_successful_create_account_title = 2131951891;
    /**
     * dialogs_stop_current_active_label at 2131951892 follows the six dialog_ fields, 2131951886
     * to 2131951891, because _ sorts before s; a search on dialog_ with the underscore misses it.
     */
    public static int dialogs_stop_current_active_label = 2131951892;
    public static int do_you_have_an_account_title = 2131951893;
    /**
     * dollar_sign 2131951894, eur 2131951938, gbp 2131951977 and usd 2131952583 lie far apart
     * because values follow name order, not topic; no arithmetic on these values relates the
     * currencies, so a currency-to-id mapping has to name each field.
     */
    public static int dollar_sign = 2131951894;
    public static int download_platform_tittle = 2131951895;
    public static int download_turbo_vpn_text = 2131951898;
    /**
     * Two spellings of one stem stand side by side: the four duo_fa_ fields take 2131951899 to
     * 2131951902 and the two duofa_ fields 2131951903 and 2131951904, so a search on either prefix
     * returns only one group.
     */
    public static int duo_fa_phone_number_email = 2131951899;
    public static int duo_fa_phone_number_email_facebook = 2131951900;
    public static int duo_fa_phone_number_text = 2131951901;
    public static int duo_fa_tittle_text = 2131951902;
    public static int duofa_email_description = 2131951903;
    public static int duofa_push_description = 2131951904;
    public static int duration_title = 2131951905;
    public static int email_already_registered_text = 2131951906;
    /**
     * The _with_platform_name variant at 2131951907 is a separate id from
     * email_already_registered_text at 2131951906.
     */
    public static int email_already_registered_text_with_platform_name = 2131951907;
    public static int email_copied_toast = 2131951908;
    public static int email_error_hint_text = 2131951909;
    public static int email_not_found = 2131951910;
    public static int email_text = 2131951911;
    public static int emotional_factor_text = 2131951912;
    public static int enabled_option_text = 2131951914;
    public static int enter_code_text = 2131951915;
    public static int enter_the_correct_mail = 2131951916;
    /**
     * The error_ fields run from 2131951918 to 2131951937 with one skip, 2131951921, between
     * error_expiration_invalid and error_inactive_asset; error_need_vpn_sub_title at 2131951924
     * sorts before error_need_vpn_title at 2131951925 because s precedes t.
     */
    public static int error_connecting_to_the_platform_description = 2131951918;
    public static int error_connecting_to_the_platform_title = 2131951919;
    public static int error_expiration_invalid = 2131951920;
    public static int error_inactive_asset = 2131951922;
    public static int error_incorrect_code_entered = 2131951923;
    public static int error_need_vpn_sub_title = 2131951924;
    public static int error_need_vpn_title = 2131951925;
    public static int error_no_connection_to_server_title = 2131951926;
    public static int error_no_internet_description = 2131951927;
    public static int error_no_internet_title = 2131951928;
    public static int error_on_the_platform_side_text = 2131951929;
    public static int error_open_options_limit = 2131951930;
    public static int error_password_sent = 2131951931;
    public static int error_starting_robot_description_text = 2131951932;
    public static int error_starting_robot_title_text = 2131951933;
    public static int error_text = 2131951934;
    public static int error_too_many_requests = 2131951935;
    public static int error_update_available_description = 2131951936;
    public static int error_update_available_title = 2131951937;
    /**
     * eur at 2131951938 and eur_gbp_with_percents at 2131951939 are adjacent because eur is a
     * prefix of the longer name, which sorts the shorter one first.
     */
    public static int eur = 2131951938;
    public static int eur_gbp_with_percents = 2131951939;
    public static int experience_quiz_text = 2131951940;
    /**
     * Values skip 2131951941 to 2131951943 before this field and 2131951945 to 2131951947 after
     * it, then 2131951949 before fifteen_minutes_text at 2131951950, and five more before
     * fill_up_to_10000_text at 2131951956.
     */
    public static int facebook = 2131951944;
    public static int faq_title = 2131951948;
    public static int fifteen_minutes_text = 2131951950;
    public static int fill_up_to_10000_text = 2131951956;
    public static int finish_tutorial = 2131951957;
    /**
     * first_step_number holds 2131951958 while second_step_number holds 2131952411 far below,
     * since f and s sort apart; the two are related only by name.
     */
    public static int first_step_number = 2131951958;
    /**
     * five_fifteen_minutes_text at 2131951959, fifteen_minutes_text at 2131951950,
     * one_minutes_text at 2131952284 and one_to_five_minutes_text at 2131952285 are four unrelated
     * values, so a duration-to-id table has to list each field by name.
     */
    public static int five_fifteen_minutes_text = 2131951959;
    public static int fixed_amount_popup_text = 2131951960;
    public static int fixed_amount_popup_title = 2131951961;
    public static int fixed_initial_amount_title = 2131951962;
    public static int fixed_text = 2131951963;
    public static int for_withdraw_activate_description = 2131951964;
    public static int forgot_passsword_successfully_sent_description = 2131951965;
    public static int forgot_passsword_successfully_sent_title = 2131951966;
    public static int forgot_password = 2131951967;
    public static int forgot_password_description = 2131951968;
    public static int forgot_password_error_description_text = 2131951969;
    public static int forgot_password_text = 2131951970;
    public static int fragment_main_robot_secrtion_footer_second_description = 2131951974;
    public static int fragment_main_robot_secrtion_footer_third_description = 2131951975;
    public static int free_label = 2131951976;
    public static int gbp = 2131951977;
    public static int get_new_experience_platform = 2131951979;
    public static int google = 2131951980;
    public static int have_account_text = 2131951985;
    public static int help_invalid_account_description = 2131951986;
    public static int help_invalid_account_tittle = 2131951987;
    public static int help_text = 2131951988;
    public static int high_risk_text = 2131951990;
    /**
     * history_trades_tittle and its _demo and _real variants hold three consecutive ids,
     * 2131951992 to 2131951994, so the base name and the two suffixed names are separate
     * resources; after them the values jump six, to 2131952001.
     */
    public static int history_trades_tittle = 2131951992;
    public static int history_trades_tittle_demo = 2131951993;
    public static int history_trades_tittle_real = 2131951994;
    public static int how_long_does_it_take_text = 2131952001;
    public static int how_long_does_it_take_title = 2131952002;
    /**
     * The how_robot_works_story_ fields run 2131952003 to 2131952013 with no skip, ordered by the
     * number in the name and then by the remaining words, so story_3 alone spans 2131952006 for
     * determine_amount to 2131952009 for next_trade; the numbers group names only and are not
     * offsets into the values.
     */
    public static int how_robot_works_story_1_analysis = 2131952003;
    public static int how_robot_works_story_2_start = 2131952004;
    public static int how_robot_works_story_2_win = 2131952005;
    public static int how_robot_works_story_3_determine_amount = 2131952006;
    public static int how_robot_works_story_3_dont_stop = 2131952007;
    public static int how_robot_works_story_3_lost = 2131952008;
    public static int how_robot_works_story_3_next_trade = 2131952009;
    public static int how_robot_works_story_4_cover_loss = 2131952010;
    public static int how_robot_works_story_4_next_trade = 2131952011;
    public static int how_robot_works_story_5_gained = 2131952012;
    public static int how_robot_works_story_5_success = 2131952013;
    public static int how_robot_works_text = 2131952014;
    public static int how_robot_works_text_banner = 2131952015;
    public static int how_robot_works_title = 2131952016;
    public static int how_to_activate_account_exnova = 2131952017;
    public static int how_to_activate_my_acc_text = 2131952018;
    public static int how_to_activate_my_acc_title = 2131952019;
    public static int how_to_choose_duration_text = 2131952020;
    public static int how_to_choose_duration_title = 2131952021;
    public static int how_to_make_deposit_text = 2131952022;
    public static int how_to_make_deposit_title = 2131952023;
    public static int how_to_verify_my_acc_text = 2131952024;
    public static int how_to_verify_my_acc_title = 2131952025;
    public static int hundred_percent = 2131952026;
    public static int i_agree_text = 2131952027;
    public static int id_copy_text = 2131952029;
    public static int improve_result_text = 2131952030;
    public static int income_text = 2131952031;
    public static int increase_your_autotrading_accuracy = 2131952032;
    /**
     * indic_buy_text and indic_sell_text at 2131952033 and 2131952034 come just before the longer
     * indicator_ names because _ sorts before a at the first differing character.
     */
    public static int indic_buy_text = 2131952033;
    public static int indic_sell_text = 2131952034;
    /**
     * The indicator_ fields run one apart from 2131952035 to 2131952051; indicator_macd_rsi_text
     * at 2131952040 precedes indicator_macd_text at 2131952042 because r sorts before t at the
     * first differing character, so order is by character code, not by name length.
     */
    public static int indicator_bb_not_localized = 2131952035;
    public static int indicator_cci_not_localized = 2131952036;
    public static int indicator_close_price_description = 2131952037;
    public static int indicator_close_price_text = 2131952038;
    public static int indicator_close_price_title = 2131952039;
    public static int indicator_macd_rsi_text = 2131952040;
    public static int indicator_macd_rsi_title = 2131952041;
    public static int indicator_macd_text = 2131952042;
    public static int indicator_macd_title = 2131952043;
    public static int indicator_rsi_text = 2131952044;
    public static int indicator_rsi_title = 2131952045;
    public static int indicator_selection_text = 2131952046;
    public static int indicator_settings_title = 2131952047;
    public static int indicator_stoch_text = 2131952048;
    public static int indicator_stoch_title = 2131952049;
    public static int indicator_summary_not_localized = 2131952050;
    public static int indicator_title = 2131952051;
    public static int indicators_action = 2131952052;
    public static int indicators_summary_caption = 2131952053;
    public static int indicators_summary_text = 2131952054;
    /**
     * indiciator_summary at 2131952055 follows indicators_summary_text at 2131952054 because at
     * the first differing character i sorts after a; they are separate resources. The next value
     * skips 2131952056.
     */
    public static int indiciator_summary = 2131952055;
    public static int initial_amount_title = 2131952057;
    public static int instant_support_label = 2131952059;
    /**
     * The instruction_activity_ tips run 2131952060 to 2131952063 in name order, strategy1,
     * strategy2, then time; instruction_text and instructions_text then take 2131952064 and
     * 2131952065 as two ids whose names differ by one letter.
     */
    public static int instruction_activity_active_select_tip_text = 2131952060;
    public static int instruction_activity_strategy1_tip_text = 2131952061;
    public static int instruction_activity_strategy2_tip_text = 2131952062;
    public static int instruction_activity_time_tip_text = 2131952063;
    public static int instruction_text = 2131952064;
    public static int instructions_text = 2131952065;
    public static int insufficient_funds_description_text = 2131952066;
    public static int insufficient_funds_title_text = 2131952067;
    /**
     * Values skip 2131952068 and 2131952069 after the insufficient_funds_ pair; in the
     * just_a_few_steps_left_ pair that follows, sub_title at 2131952070 sorts ahead of title at
     * 2131952071.
     */
    public static int just_a_few_steps_left_sub_title = 2131952070;
    public static int just_a_few_steps_left_title = 2131952071;
    public static int just_started_text = 2131952072;
    public static int knowledge_base = 2131952073;
    public static int label_finish = 2131952074;
    public static int label_have_platform_account = 2131952075;
    public static int label_zero_days = 2131952076;
    public static int language_text = 2131952077;

    /**
     * The blank line above marks no skip: language_text holds 2131952077 and this field
     * 2131952078, so spacing in the source says nothing about the values.
     */
    public static int later_btn_text = 2131952078;
    public static int learn_how_to_trade_title = 2131952079;
    public static int learn_more_text = 2131952080;
    /**
     * license_agreement_description and its _new variant are two ids, 2131952081 and 2131952082,
     * so code must name the one it wants.
     */
    public static int license_agreement_description = 2131952081;
    public static int license_agreement_description_new = 2131952082;
    public static int loading_first_step = 2131952083;
    public static int loading_second_step = 2131952084;
    public static int loading_social_account = 2131952085;
    public static int loading_third_step = 2131952086;
    /**
     * After loading_third_step at 2131952086 the values jump to 2131952091, leaving four unheld;
     * the log_in_ fields then run one apart up to log_out_text at 2131952094.
     */
    public static int log_in = 2131952091;
    public static int log_in_account_platform_tittle = 2131952092;
    public static int log_in_account_tittle = 2131952093;
    public static int log_out_text = 2131952094;
    public static int login_failed_description = 2131952095;
    public static int login_failed_sms_description = 2131952096;
    public static int login_failed_title = 2131952097;
    public static int losing_text = 2131952098;
    public static int losing_title = 2131952099;
    /**
     * losing_title at 2131952099 is followed by macd_text at 2131952117, a skip of 17 values,
     * 2131952100 through 2131952116.
     */
    public static int macd_text = 2131952117;
    public static int main_option_title = 2131952118;
    public static int main_pay_attention = 2131952119;
    /**
     * The main_robot_ fields run 2131952120 to 2131952125 in name order, which places amount_title
     * and the demo and real account texts between the aggressive and optimal balance texts; the
     * order carries no grouping by topic.
     */
    public static int main_robot_aggressive_strategy_recomended_balance_text = 2131952120;
    public static int main_robot_amount_title = 2131952121;
    public static int main_robot_demo_account_text = 2131952122;
    public static int main_robot_optimal_strategy_recommended_balance_text = 2131952123;
    public static int main_robot_real_account_text = 2131952124;
    public static int main_robot_trading_strategies = 2131952125;
    public static int make_a_deposit_description = 2131952126;
    public static int make_a_deposit_text = 2131952127;
    public static int make_deposit_trade_on_real_text = 2131952128;
    public static int make_your_forecast_text = 2131952129;
    public static int manual_selection_modal_text = 2131952130;
    public static int manual_selection_text = 2131952131;
    /**
     * manual_selection_text at 2131952131 is followed by medium_risk_text at 2131952161, a skip of
     * 29 values; high_risk_text and risk_low_text sit at 2131951990 and 2131952383, so the three
     * risk names share no value pattern.
     */
    public static int medium_risk_text = 2131952161;
    public static int meet_the = 2131952162;
    public static int min_text = 2131952169;
    public static int minimum_balance_text = 2131952170;
    public static int minimum_deposit_from_text = 2131952171;
    /**
     * minus at 2131952172 and plus at 2131952322 are unrelated ids despite their paired names.
     */
    public static int minus = 2131952172;
    public static int modal_loss_limit_title = 2131952173;
    public static int more_risk_more_profit = 2131952174;
    /**
     * more_risk_more_profit at 2131952174 is followed by need_help_text at 2131952237, the widest
     * skip between literals in the class: 62 values, 2131952175 through 2131952236, held by no
     * field here.
     */
    public static int need_help_text = 2131952237;
    public static int need_help_title = 2131952238;
    public static int negative_balance_protection_text = 2131952239;
    public static int new_main_download_platfrom_long_time = 2131952240;
    public static int new_trades_text = 2131952241;
    public static int next_text = 2131952242;
    public static int nickname_characters_hint_text = 2131952243;
    public static int nickname_description = 2131952244;

    /**
     * Another blank line with no skip behind it: nickname_description holds 2131952244 and this
     * field 2131952245.
     */
    public static int nickname_symbols_hint_text = 2131952245;
    public static int no_access_to_camera_text = 2131952246;
    public static int no_access_to_camera_title = 2131952247;
    public static int no_access_to_files_text = 2131952248;
    public static int no_access_to_files_title = 2131952249;
    public static int no_chart_error_text = 2131952250;
    public static int no_hidden_fees_text = 2131952251;
    public static int no_platform_account = 2131952252;
    public static int no_trades_description = 2131952253;
    public static int not_activated_text = 2131952254;
    /**
     * notif_connection_sucsses at 2131952255 and notification_loss_limit_text at 2131952258 skip
     * two values; off_text then skips four more to 2131952263, and on_text one more to 2131952266.
     */
    public static int notif_connection_sucsses = 2131952255;
    public static int notification_loss_limit_text = 2131952258;
    public static int off_text = 2131952263;
    public static int offline_message_placeholder_bot = 2131952265;
    public static int on_text = 2131952266;
    /**
     * The five onb_ fields, 2131952267 to 2131952271, and the onboarding_ fields form one unbroken
     * run to 2131952280 because _ sorts before o; the four onboarding_slide_ titles take
     * 2131952277 to 2131952280 in slide order only because single digits sort numerically.
     */
    public static int onb_analysis = 2131952267;
    public static int onb_demo = 2131952268;
    public static int onb_support = 2131952269;
    public static int onb_try_robot = 2131952270;
    public static int onb_welcome = 2131952271;
    public static int onboarding_info_screen_demo_text = 2131952272;
    public static int onboarding_info_screen_expert_text = 2131952273;
    public static int onboarding_info_screen_expert_title = 2131952274;
    public static int onboarding_info_screen_risk_text = 2131952275;
    public static int onboarding_info_screen_risk_title = 2131952276;
    public static int onboarding_slide_1_title = 2131952277;
    public static int onboarding_slide_2_title = 2131952278;
    public static int onboarding_slide_3_title = 2131952279;
    public static int onboarding_slide_4_title = 2131952280;
    /**
     * The one_click_ fields come before one_minutes_text since c sorts before m, and
     * one_click_stop_description at 2131952282 precedes one_click_stop_text at 2131952283.
     */
    public static int one_click_deals_text = 2131952281;
    public static int one_click_stop_description = 2131952282;
    public static int one_click_stop_text = 2131952283;
    public static int one_minutes_text = 2131952284;
    public static int one_to_five_minutes_text = 2131952285;
    public static int open_deals_without_confirm = 2131952286;
    public static int open_text = 2131952287;
    public static int open_the_application_to_get_more_info_text = 2131952288;
    public static int open_time_text = 2131952289;
    public static int optimal_strategy_description = 2131952290;
    public static int optimal_strategy_name_text = 2131952291;
    public static int optimal_strategy_text = 2131952292;
    /**
     * After optimal_strategy_text at 2131952292 the values skip 2131952293 and 2131952294.
     */
    public static int or_text = 2131952295;
    public static int oscillator_tag = 2131952296;
    public static int oscillators_title = 2131952297;

    /**
     * This blank line also hides no skip: oscillators_title holds 2131952297 and this field
     * 2131952298.
     */
    public static int pair_is_not_available_for_title = 2131952298;
    public static int parameters_title = 2131952299;
    public static int password_rules_rule_1 = 2131952300;
    public static int password_text = 2131952301;
    /**
     * After password_text at 2131952301 the values skip five to 2131952307;
     * percent_profit_with_signals and its _without_plus variant are consecutive but separate ids,
     * 2131952307 and 2131952308.
     */
    public static int percent_profit_with_signals = 2131952307;
    public static int percent_profit_with_signals_without_plus = 2131952308;
    /**
     * place_in_rating_text at 2131952312, platform_account_log_in at 2131952314 and
     * platform_onboarding_title at 2131952316 each follow a one-value skip; from there the values
     * run one apart to 2131952331.
     */
    public static int place_in_rating_text = 2131952312;
    public static int platform_account_log_in = 2131952314;
    public static int platform_onboarding_title = 2131952316;
    public static int platform_soother_button_title_download_app = 2131952317;
    public static int platform_soother_button_title_open_app = 2131952318;
    public static int platform_soother_sub_title = 2131952319;
    public static int platform_text = 2131952320;
    public static int please_wait_text = 2131952321;
    public static int plus = 2131952322;
    public static int popular_questions = 2131952323;
    public static int popular_title = 2131952324;
    public static int possible_network_error_text = 2131952325;
    public static int preparing_text = 2131952326;
    public static int press_for_get_more_info = 2131952327;
    public static int price_chart_text = 2131952328;
    public static int price_chart_title = 2131952329;
    public static int privacy = 2131952330;
    public static int privacy_policy_new_text = 2131952331;

    /**
     * This blank line does sit at a skip: privacy_policy_new_text holds 2131952331 and this field
     * 2131952333, leaving 2131952332 held by no field here.
     */
    public static int privacy_policy_pb_text = 2131952333;
    public static int privacy_policy_text = 2131952334;
    public static int pro_label = 2131952335;
    public static int profile_tittle = 2131952336;
    /**
     * The numbered profit_limit_popup_ titles take ids in name order, not number order: four at
     * 2131952337, one at 2131952338, the text at 2131952339, three at 2131952340 and two at
     * 2131952341, so a popup number cannot be turned into an id by adding it to a base.
     */
    public static int profit_limit_popup_four_title = 2131952337;
    public static int profit_limit_popup_one_title = 2131952338;
    public static int profit_limit_popup_text = 2131952339;
    public static int profit_limit_popup_three_title = 2131952340;
    /** The wins-in-row sheet's percent after its amount (the generated id: no first-commit value). */
    public static int profit_limit_popup_percent = R.string.profit_limit_popup_percent;
    public static int profit_limit_popup_two_title = 2131952341;
    public static int profit_text = 2131952342;

    /**
     * profit_text at 2131952342 and this field at 2131952344 skip one value, and public_offer at
     * 2131952347 skips two more.
     */
    public static int profitability_text = 2131952344;
    public static int public_offer = 2131952347;
    public static int push_send = 2131952348;
    public static int rate_form_comment_title = 2131952349;
    public static int rate_form_description = 2131952350;

    /**
     * rate_form_finish_description_bad and _good take 2131952351 and 2131952352, with
     * rate_form_finish_title at 2131952353 and rate_form_send at 2131952354 after them, since f
     * sorts before s.
     */
    public static int rate_form_finish_description_bad = 2131952351;
    public static int rate_form_finish_description_good = 2131952352;
    public static int rate_form_finish_title = 2131952353;
    public static int rate_form_send = 2131952354;
    public static int rate_form_title = 2131952355;
    public static int rate_us = 2131952356;
    public static int rate_us_btn = 2131952357;
    public static int rate_us_description = 2131952358;
    public static int rate_us_title = 2131952359;
    public static int rating_title = 2131952360;
    public static int real_account = 2131952361;
    public static int real_account_activation_title_text = 2131952362;
    public static int real_time_trades_text = 2131952363;
    public static int recommended_balance_at_least_text = 2131952364;
    public static int recommended_balance_text = 2131952365;
    public static int refill_text = 2131952366;
    public static int refresh_text = 2131952367;
    public static int refund_answer_1 = 2131952368;
    public static int refund_answer_2 = 2131952369;
    public static int refund_question = 2131952370;
    public static int register = 2131952371;
    public static int registration = 2131952372;
    /**
     * The three numbered reregestration_ messages hold 2131952373 to 2131952375 in number order,
     * with reregestration_new_account at 2131952376 after them.
     */
    public static int reregestration_1_message = 2131952373;
    public static int reregestration_2_message = 2131952374;
    public static int reregestration_3_message = 2131952375;
    public static int reregestration_new_account = 2131952376;

    /**
     * Blank lines on both sides of this field mark no skip: the values run 2131952376, 2131952377,
     * 2131952378.
     */
    public static int reset_password_text = 2131952377;

    public static int restart_btn = 2131952378;
    public static int results_onboarding_title = 2131952379;
    public static int retry_text = 2131952380;
    public static int right_direction_text = 2131952381;
    public static int right_direction_title = 2131952382;
    public static int risk_low_text = 2131952383;
    public static int risk_management_title = 2131952384;
    public static int risk_warning_text = 2131952385;
    public static int risk_warning_tittle = 2131952386;
    public static int robot_ai_title = 2131952387;
    public static int robot_current_investiment_text = 2131952388;
    public static int robot_efficiency_up_to_63 = 2131952389;
    public static int robot_profit = 2131952390;
    public static int robot_stop_profit_limit = 2131952391;
    public static int robot_stories_indicators_text = 2131952392;
    public static int robot_stories_initial_amount_text = 2131952393;
    public static int robot_stories_initial_amount_title = 2131952394;
    public static int robot_stories_risk_text = 2131952395;
    public static int robot_stories_trading_asset_text = 2131952396;
    public static int robot_stories_trading_asset_title = 2131952397;
    public static int robot_text = 2131952398;
    public static int robot_was_stopped_title_text = 2131952399;
    public static int robot_will_stopped_text = 2131952400;
    public static int robots_title = 2131952401;
    /**
     * rsi_text at 2131952403 follows robots_title at 2131952401, skipping one value;
     * save_changes_text takes 2131952404, and two more are skipped before searching_for_a_signal
     * at 2131952407.
     */
    public static int rsi_text = 2131952403;
    public static int save_changes_text = 2131952404;

    public static int searching_for_a_signal = 2131952407;
    public static int searching_for_signals_text = 2131952408;
    public static int second_step_number = 2131952411;
    public static int seems_like_you_pro_title = 2131952412;
    public static int select_amount_text = 2131952413;
    public static int select_strategy_text = 2131952414;
    public static int select_text = 2131952415;
    public static int selected_indicator_text = 2131952416;
    public static int sell_buy_trend = 2131952417;
    public static int service_agreement = 2131952418;
    public static int set_up_account_text = 2131952419;
    public static int settings_text = 2131952420;
    public static int share_opinion_btn = 2131952421;
    public static int show_details_text = 2131952422;
    public static int show_more_details = 2131952423;
    public static int show_on_chart_text = 2131952424;
    public static int sign_in_on_platform = 2131952427;
    public static int simple_withdrawal = 2131952428;
    /**
     * skip_text at 2131952430 follows simple_withdrawal at 2131952428, skipping one, and
     * stepper_1_title at 2131952436 skips 2131952435.
     */
    public static int skip_text = 2131952430;
    public static int smart_trend_direction = 2131952431;
    public static int something_went_wrong_tittle = 2131952432;

    public static int start_trading = 2131952433;
    public static int start_trading_path_text = 2131952434;
    public static int stepper_1_title = 2131952436;
    public static int steps_activation_text = 2131952437;
    public static int still_need_help = 2131952438;
    public static int stochastic_text = 2131952439;
    public static int stop_robot_dialog_tittle = 2131952440;
    public static int stop_robot_with_profit_limit = 2131952441;
    public static int stop_the_robot_text = 2131952442;
    /**
     * The stories_card_ ids follow character codes after the shared prefix: stories_card_1_1_text
     * at 2131952443, stories_card_1_new_text at 2131952444, stories_card_1_text at 2131952445,
     * because the digit sorts before n and n before t.
     */
    public static int stories_card_1_1_text = 2131952443;
    public static int stories_card_1_new_text = 2131952444;
    public static int stories_card_1_text = 2131952445;
    public static int stories_card_3_text = 2131952446;
    public static int stories_description_1_1_1_text = 2131952447;
    public static int stories_description_1_1_text = 2131952448;
    public static int stories_description_1_2_text = 2131952449;
    public static int stories_description_1_3_1_text = 2131952450;
    public static int stories_description_1_3_text = 2131952451;
    public static int stories_description_2_1_text = 2131952452;
    public static int stories_description_2_2_text = 2131952453;
    public static int stories_description_3_1_text = 2131952454;
    public static int stories_description_4_1_text = 2131952455;
    public static int stories_no_restrictions_to_profit_limit = 2131952456;
    public static int stories_run_the_robot_with_strategies = 2131952457;
    /**
     * stories_title_tech_analysis_1_2_text at 2131952458 sorts before the stories_tittle_ fields
     * because l precedes t; within those, stories_tittle_1_3_1_text at 2131952461 precedes
     * stories_tittle_1_3_text at 2131952462 because the digit sorts before t.
     */
    public static int stories_title_tech_analysis_1_2_text = 2131952458;
    public static int stories_tittle_1_1_text = 2131952459;
    public static int stories_tittle_1_2_text = 2131952460;
    public static int stories_tittle_1_3_1_text = 2131952461;
    public static int stories_tittle_1_3_text = 2131952462;
    public static int stories_tittle_2_1_text = 2131952463;
    public static int stories_tittle_2_2_text = 2131952464;
    public static int stories_trade_with_indicators_summary = 2131952465;

    /**
     * The strategy_ fields run one apart from 2131952466 to 2131952482, apart from the assertive,
     * cautious, conservative and optimal fields named with the word strategy after them above, so
     * those four strategies have ids under both naming orders with no shared values.
     */
    public static int strategy_agressive_text = 2131952466;
    public static int strategy_agressive_title = 2131952467;
    public static int strategy_assertive_text = 2131952468;
    public static int strategy_cautious_text = 2131952469;
    public static int strategy_conservative_text = 2131952470;
    public static int strategy_conservative_text_test = 2131952471;
    public static int strategy_conservative_title = 2131952472;
    public static int strategy_description_text = 2131952473;

    public static int strategy_fixed_amount_text = 2131952474;
    public static int strategy_fixed_amount_title = 2131952475;
    public static int strategy_optimal_text = 2131952476;
    /**
     * strategy_optimal_text and strategy_optimal_text_new hold 2131952476 and 2131952477, and
     * strategy_optimal_title follows at 2131952478; the shorter name sorts first because it is a
     * prefix of the longer.
     */
    public static int strategy_optimal_text_new = 2131952477;

    public static int strategy_optimal_title = 2131952478;
    public static int strategy_selection_text = 2131952479;
    public static int strategy_text = 2131952480;
    public static int strategy_without_text = 2131952481;

    public static int strategy_without_title = 2131952482;
    public static int strike_text = 2131952483;
    /**
     * After a one-value skip from strike_text, the summary_moving_averages_ fields take _list,
     * _text and _title at 2131952485 to 2131952487, and summary_technical_indicators_ takes _list
     * and _title at 2131952488 and 2131952489.
     */
    public static int summary_moving_averages_list = 2131952485;
    public static int summary_moving_averages_text = 2131952486;
    public static int summary_moving_averages_title = 2131952487;
    public static int summary_technical_indicators_list = 2131952488;
    public static int summary_technical_indicators_title = 2131952489;
    public static int summary_text = 2131952490;
    public static int support_title = 2131952492;
    public static int swap_free_trading_text = 2131952493;
    public static int target_quiz_text = 2131952494;
    public static int tech_analysis = 2131952495;
    public static int technical_indicator_text = 2131952496;
    public static int technical_indicator_title = 2131952497;
    public static int terms = 2131952498;
    /**
     * thirty_days_text at 2131952500 follows a one-value skip, to_start_label takes 2131952501,
     * and took_courses_text at 2131952503 skips one more.
     */
    public static int thirty_days_text = 2131952500;
    public static int to_start_label = 2131952501;
    public static int took_courses_text = 2131952503;
    public static int top_traders_text = 2131952504;
    public static int top_up_your_account_text = 2131952505;
    public static int totally_safe_text = 2131952506;
    public static int trade_cannot_be_placed_low_liquidity = 2131952507;
    public static int trader_demo_text = 2131952508;
    public static int trading_on_real_account_text = 2131952509;
    /**
     * The ten trading_options_ fields run 2131952510 to 2131952519; the three signals descriptions
     * take 2131952515 to 2131952517, and signals_tittle1_text follows at 2131952518 because digits
     * sort before _.
     */
    public static int trading_options_amount_description_text = 2131952510;
    public static int trading_options_asset_description_text = 2131952511;
    public static int trading_options_autosel_description_text = 2131952512;
    public static int trading_options_profitlimit_description_text = 2131952513;
    public static int trading_options_profitlimit_tittle_text = 2131952514;
    public static int trading_options_signals1_description_text = 2131952515;
    public static int trading_options_signals2_description_text = 2131952516;
    public static int trading_options_signals3_description_text = 2131952517;
    public static int trading_options_signals_tittle1_text = 2131952518;
    public static int trading_options_time_description_text = 2131952519;
    public static int trading_simulation = 2131952520;
    public static int trading_tag = 2131952521;
    public static int trading_text = 2131952522;
    public static int trading_training_text = 2131952523;
    public static int trading_will_stop_manually = 2131952524;
    public static int training_on_demo_text = 2131952525;
    public static int trend_title = 2131952526;
    public static int try_again_get_info_text = 2131952527;
    public static int try_again_text = 2131952528;
    public static int try_ai = 2131952529;
    public static int try_on_demo_title = 2131952530;
    public static int try_platform = 2131952531;
    public static int try_trading_text = 2131952532;
    public static int turn_off_strategy = 2131952533;
    public static int turn_off_text = 2131952534;
    public static int turn_on_strategy = 2131952535;
    public static int turn_on_trading_signals_text = 2131952536;
    /**
     * The tutorial_ fields run one apart from 2131952537 to 2131952552 and mix tutorial_screen_N_,
     * tutorial_tour_N_ and tutorial_tour_page_N_ names; since digits sort before p, the tour 1, 2,
     * 3 and 6 fields, 2131952543 to 2131952546, all precede the page_ fields, 2131952547 to
     * 2131952551.
     */
    public static int tutorial_how_to_earn_money = 2131952537;
    public static int tutorial_how_to_trade_title = 2131952538;
    public static int tutorial_moved_toast = 2131952539;
    public static int tutorial_screen_2_title = 2131952540;
    public static int tutorial_screen_5_title = 2131952541;
    public static int tutorial_skip_title = 2131952542;
    public static int tutorial_tour_1_title = 2131952543;
    public static int tutorial_tour_2_sub_title = 2131952544;
    public static int tutorial_tour_3_title = 2131952545;
    public static int tutorial_tour_6_title = 2131952546;
    public static int tutorial_tour_page_2_sub_title = 2131952547;
    public static int tutorial_tour_page_4_sub_title = 2131952548;
    public static int tutorial_tour_page_4_title = 2131952549;
    public static int tutorial_tour_page_5_sub_title = 2131952550;
    public static int tutorial_tour_page_6_sub_title = 2131952551;
    public static int tutorials_title = 2131952552;
    public static int twenty_percents = 2131952553;
    public static int unavailable_trading_description = 2131952555;
    /**
     * Like profit_limit_popup_percent, this value comes from R.string rather than a literal; its
     * neighbours hold the consecutive 2131952555 and 2131952556, so its value cannot be inferred
     * from its position.
     */
    public static int unavailable_trading_description_spain = R.string.unavailable_trading_description_spain;
    /**
     * unavailable_trading_step1 and its _done variant are separate ids, 2131952556 and 2131952557,
     * and step2 follows at 2131952558.
     */
    public static int unavailable_trading_step1 = 2131952556;
    public static int unavailable_trading_step1_done = 2131952557;
    public static int unavailable_trading_step2 = 2131952558;

    /**
     * No skip behind this blank line: unavailable_trading_step2 holds 2131952558 and this field
     * 2131952559.
     */
    public static int unavailable_trading_tittle = 2131952559;
    public static int unfortunately_you_lost_text = 2131952560;
    public static int unlimited_access_text = 2131952561;
    /**
     * The unlock_ fields run one apart from 2131952562 to 2131952577, several in _text and _title
     * pairs whose text id is one below its title; after them the values skip three before
     * update_downloaded_text at 2131952581.
     */
    public static int unlock_20_indicators = 2131952562;
    public static int unlock_all_benefits_text = 2131952563;
    public static int unlock_all_benefits_title = 2131952564;
    public static int unlock_all_indicators_text = 2131952565;
    public static int unlock_all_indicators_title = 2131952566;
    public static int unlock_all_robots_features = 2131952567;
    public static int unlock_benefits_title = 2131952568;
    public static int unlock_btn = 2131952569;
    public static int unlock_indicator_summary_text = 2131952570;
    public static int unlock_indicator_summary_title = 2131952571;
    public static int unlock_loss_limit_text = 2131952572;
    public static int unlock_loss_limit_title = 2131952573;
    public static int unlock_profit_limit_text = 2131952574;
    public static int unlock_profit_limit_title = 2131952575;
    public static int unlock_robot_ai = 2131952576;
    public static int unlock_unlimited_profit_title = 2131952577;

    public static int update_downloaded_text = 2131952581;
    public static int update_text = 2131952582;
    public static int usd = 2131952583;
    public static int use_latin = 2131952584;
    public static int user_not_registered = 2131952585;
    public static int users_agreement_text = 2131952586;
    public static int verification_account_text = 2131952587;
    public static int verify_answer_1 = 2131952588;
    public static int verify_answer_2 = 2131952589;
    public static int verify_question = 2131952590;
    public static int verify_text = 2131952591;
    public static int view_all_text = 2131952592;
    /**
     * Steps one to five pair each description with its _highlighted_text at the next value, for
     * example 2131952597 for description3 and 2131952598 for its highlighted text, while
     * descriptions six and seven take 2131952603 and 2131952604 on their own.
     */
    public static int vpn_instruction_step_description1 = 2131952593;
    public static int vpn_instruction_step_description1_highlighted_text = 2131952594;
    public static int vpn_instruction_step_description2 = 2131952595;
    public static int vpn_instruction_step_description2_highlighted_text = 2131952596;
    public static int vpn_instruction_step_description3 = 2131952597;
    public static int vpn_instruction_step_description3_highlighted_text = 2131952598;
    public static int vpn_instruction_step_description4 = 2131952599;
    public static int vpn_instruction_step_description4_highlighted_text = 2131952600;
    public static int vpn_instruction_step_description5 = 2131952601;
    public static int vpn_instruction_step_description5_highlighted_text = 2131952602;
    public static int vpn_instruction_step_description6 = 2131952603;
    public static int vpn_instruction_step_description7 = 2131952604;
    public static int wait_end_trading_text = 2131952605;
    public static int wait_for_the_end_text = 2131952606;
    public static int wait_for_the_end_title = 2131952607;
    public static int waiting_for_the_next_trade = 2131952608;
    public static int want_continue_with_my_account = 2131952609;
    public static int we_neither_provide_text = 2131952610;
    public static int welcome_message_placeholder_bot = 2131952612;
    /**
     * The what_is_ fields run 2131952613 to 2131952621; what_is_the_minimum_deposit_new_text at
     * 2131952615 precedes the plain _text at 2131952616 because n sorts before t, and
     * what_is_trading_ has four variants at 2131952618 to 2131952621.
     */
    public static int what_is_demo_text = 2131952613;
    public static int what_is_demo_title = 2131952614;
    public static int what_is_the_minimum_deposit_new_text = 2131952615;
    public static int what_is_the_minimum_deposit_text = 2131952616;
    public static int what_is_the_minimum_deposit_title = 2131952617;
    public static int what_is_trading_new_text = 2131952618;
    public static int what_is_trading_onboarding_title = 2131952619;
    public static int what_is_trading_text = 2131952620;
    public static int what_is_trading_title = 2131952621;
    public static int which_asset_to_choose_text = 2131952622;
    public static int which_asset_to_choose_title = 2131952623;
    public static int which_platform_account_text = 2131952624;
    public static int which_platform_account_title = 2131952625;
    public static int which_strategy_choose_text = 2131952626;
    public static int which_strategy_choose_title = 2131952627;
    /**
     * why at 2131952628 and win_profit_text at 2131952630 skip one value, as do withdraw_label at
     * 2131952635 and yesterday_text at 2131952637.
     */
    public static int why = 2131952628;
    public static int win_profit_text = 2131952630;
    public static int winning_text = 2131952631;
    public static int winning_title = 2131952632;
    public static int with_a_loss_text = 2131952633;
    public static int with_standoff_text = 2131952634;
    public static int withdraw_label = 2131952635;
    public static int yesterday_text = 2131952637;
    public static int you_also_get_title = 2131952638;
    public static int you_can_trade_now_text = 2131952639;
    public static int you_can_trade_now_title = 2131952640;
    public static int you_have_completed_tutorial_description = 2131952641;
    public static int you_have_earned_description = 2131952642;
    public static int you_have_earned_text = 2131952643;
    public static int you_have_reached_profit_description = 2131952644;
    public static int you_have_reached_profit_title = 2131952645;
    public static int your_account_is_not_activated_tittle = 2131952646;
    public static int your_balance_text = 2131952647;
    /**
     * The last field and, at 2131952648, the largest literal in the class; references to it must
     * match its identifier exactly as written.
     */
    public static int сhoose_issue_category = 2131952648;
}
