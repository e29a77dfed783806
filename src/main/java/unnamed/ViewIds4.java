/*
 * Holds public static int fields under layout-style names. The class is abstract, so it cannot be
 * instantiated. It declares no methods, so the fields are only read by name.
 */
package unnamed;

public abstract class ViewIds4 {

    /**
     * None of these fields is final, so any code can reassign them at run time, and readers then
     * see the new value. Each value is fixed here and none is derived from another.
     */
    public static int app_bar_layout = 2131361975;
    public static int background_block_1 = 2131362022;
    public static int centered_toolbar = 2131362095;
    public static int change_language_btn = 2131362099;
    public static int lang_icon = 2131362506;
    public static int language_btn_item_title = 2131362507;
    public static int language_header = 2131362508;
    public static int next_icon = 2131362659;
    public static int one_click_deal_view = 2131362680;
    public static int one_click_stop_robot = 2131362683;
    public static int profile_app_bar = 2131362772;
    public static int profile_info_country = 2131362773;
    public static int profile_info_email = 2131362774;
    public static int profile_info_entry_label_text = 2131362775;
    public static int profile_info_entry_value_text = 2131362776;
    public static int profile_info_id = 2131362777;
    public static int profile_input_error_description_text = 2131362778;
    public static int profile_input_error_label = 2131362779;
    public static int profile_input_error_label_icon = 2131362780;
    public static int profile_nickname_input = 2131362781;
    public static int profile_nickname_input_char_counter_text = 2131362782;
    public static int profile_nickname_input_edit_text = 2131362783;
    public static int profile_nickname_input_lock_image = 2131362784;
    public static int profile_nickname_label = 2131362785;
    public static int profile_toolbar = 2131362786;
    public static int profile_verification_text = 2131362787;
    public static int root_container = 2131362922;
    public static int trading_param_header = 2131363176;
}
