/*
 * Holds string resource ids as static int fields, each copied from R.string when the class is
 * initialized. The class is abstract and has no instance members, so it is used only through its
 * fields. Because the fields are not final, readers get their values at run time, and any code can
 * reassign them.
 */
package unnamed;

/**
 * Strings of the robot, indicator, one-click deals and support chat screens; each field reads the
 * generated R.
 */
public abstract class Strings {
    /**
     * Each field takes the R.string id of the same name. Adding a string means adding a field that
     * reads that same-named id, and the field names are kept exactly as the resources spell them.
     */
    public static int activate_text = R.string.activate_text;
    public static int chat_input_status_contact_info = R.string.chat_input_status_contact_info;
    public static int chat_subtitle_placeholder = R.string.chat_subtitle_placeholder;
    public static int chat_system_few_agents_typing = R.string.chat_system_few_agents_typing;
    public static int chat_system_one_agent_typing = R.string.chat_system_one_agent_typing;
    public static int chat_system_two_agents_typing = R.string.chat_system_two_agents_typing;
    public static int chat_title_placeholder = R.string.chat_title_placeholder;
    public static int connecting_to_the_platform = R.string.connecting_to_the_platform;
    public static int current_investment_summary_indicator = R.string.current_investment_summary_indicator;
    public static int duration_title = R.string.duration_title;
    public static int indicator_settings_title = R.string.indicator_settings_title;
    public static int indicator_title = R.string.indicator_title;
    public static int indicators_summary_text = R.string.indicators_summary_text;
    public static int indiciator_summary = R.string.indiciator_summary;
    public static int initial_amount_title = R.string.initial_amount_title;
    public static int input_message_placeholder = R.string.input_message_placeholder;
    public static int login_failed_description = R.string.login_failed_description;
    public static int one_click_deals_text = R.string.one_click_deals_text;
    public static int one_click_stop_description = R.string.one_click_stop_description;
    public static int one_click_stop_text = R.string.one_click_stop_text;
    public static int open_deals_without_confirm = R.string.open_deals_without_confirm;
    public static int searching_for_a_signal = R.string.searching_for_a_signal;
    public static int strategy_text = R.string.strategy_text;
    public static int unlock_btn = R.string.unlock_btn;
    public static int unlock_indicator_summary_text = R.string.unlock_indicator_summary_text;
    public static int unlock_indicator_summary_title = R.string.unlock_indicator_summary_title;
}
