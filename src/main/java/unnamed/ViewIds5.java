/*
 * Keeps int view ID values under snake_case names, plus nestedScrollView, in public static fields.
 * As in AttrIds, the values rise with the names sorted by character code, and the fields are not
 * final, so they cannot be switch case labels. Every value lies between 0x7f0A0041 and 0x7f0A0412,
 * outside AttrIds' range of 0x7f040005 to 0x7f040543, so no value here equals one there.
 */
package unnamed;

public abstract class ViewIds5 {

    public static int account_balance_balance_text = 0x7f0A0041;

    public static int account_balance_deposit_button = 0x7f0A0042;

    public static int account_balance_part_placeholder = 0x7f0A0043;

    public static int account_balance_settings_separator = 0x7f0A0044;

    public static int account_balance_title_text = 0x7f0A0045;

    public static int account_balance_withdraw_button = 0x7f0A0046;

    /**
     * Five values, 0x7f0A0047 through 0x7f0A004b, are skipped after
     * account_balance_withdraw_button; from here the run is contiguous up to
     * account_main_info_rating_separator at 0x7f0A0057.
     */
    public static int account_logout_bottom_separator = 0x7f0A004c;

    public static int account_logout_logout_button = 0x7f0A004d;

    public static int account_logout_part_placeholder = 0x7f0A004e;

    public static int account_main_info_activation = 0x7f0A004f;

    public static int account_main_info_avatar_image = 0x7f0A0050;

    public static int account_main_info_header_clickable_area = 0x7f0A0051;

    public static int account_main_info_id_text = 0x7f0A0052;

    public static int account_main_info_id_value = 0x7f0A0053;

    public static int account_main_info_indicator_icon = 0x7f0A0054;

    public static int account_main_info_nickname_text = 0x7f0A0055;

    public static int account_main_info_part_placeholder = 0x7f0A0056;

    public static int account_main_info_rating_separator = 0x7f0A0057;

    public static int account_next_button = 0x7f0A0059;

    public static int account_settings_logout_separator = 0x7f0A005f;

    public static int account_settings_placeholder = 0x7f0A0060;

    public static int account_settings_profile_button = 0x7f0A0061;

    public static int account_settings_settings_button = 0x7f0A0062;

    /**
     * The value jumps from 0x7f0A0062 to 0x7f0A025a, which leaves a wide span with no name in this
     * class.
     */
    public static int in_app_review_button = 0x7f0A025a;

    public static int main_info_activation_step_action_text = 0x7f0A02fa;

    public static int main_info_activation_step_counter = 0x7f0A02fb;

    public static int main_info_activation_step_duration_text = 0x7f0A02fc;

    public static int main_info_activation_step_image = 0x7f0A02fd;

    public static int main_info_activation_step_progress = 0x7f0A02fe;

    public static int main_info_activation_step_title = 0x7f0A02ff;

    public static int nestedScrollView = 0x7f0A035f;

    public static int no_connection_label_image = 0x7f0A0367;

    public static int rate_us_button = 0x7f0A0412;
}
