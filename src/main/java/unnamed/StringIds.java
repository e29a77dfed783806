/*
 * Table of named int ids held in public static fields that are not final, so callers read them at
 * run time instead of inlining them. They cannot be used as switch case labels, and any code may
 * reassign them for every reader. Values lie between 2131951616 and 2131952611, and no two fields
 * share one. Source order only roughly follows value order.
 */
package unnamed;

/**
 * Declared abstract with no constructor of its own, so it cannot be created directly with new;
 * every member is static.
 */
abstract public class StringIds {

    /**
     * This block, through PhotoLibrary_Access_Unavailable, rises by one per field from 2131951616
     * to 2131951633, the lowest values in the table.
     */
    public static int Agent_DisplayName_Deleted = 2131951616;

    public static int Camera_Access_Restricted = 2131951617;
    public static int Camera_Access_Suggestion = 2131951618;
    public static int Camera_Access_Unavailable = 2131951619;
    public static int Chat_System_Media_Preparing = 2131951620;
    public static int Chat_System_Media_Uploading = 2131951621;
    public static int Chat_System_NewMessages = 2131951622;
    public static int Client_Title = 2131951623;
    public static int Common_Open = 2131951624;
    public static int Media_Access_Missing = 2131951625;
    public static int Media_Access_Suggestion = 2131951626;
    public static int Media_Picker_Camera = 2131951627;
    public static int Message_Deleted = 2131951628;
    public static int Message_Edited = 2131951629;
    public static int Message_Preview_Line = 2131951630;
    public static int Message_Sender_You = 2131951631;
    public static int PhotoLibrary_Access_NoAvailableImages = 2131951632;

    public static int PhotoLibrary_Access_Unavailable = 2131951633;


    /**
     * Values 2131951634 and 2131951635 are skipped; this block rises by one per field from
     * 2131951636 to 2131951662.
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
     * After the previous block, values jump by 26 to 2131951688, and from here on neighbouring
     * fields leave gaps of varying size.
     */
    public static int agent_name_default = 2131951688;

    public static int agent_name_you = 2131951689;

    public static int androidx_startup = 2131951709;

    public static int appbar_scrolling_view_behavior = 2131951715;

    /**
     * These six fields run consecutively from 2131951749 to 2131951754.
     */
    public static int bottom_sheet_behavior = 2131951749;

    public static int bottomsheet_action_collapse = 2131951750;

    public static int bottomsheet_action_expand = 2131951751;

    public static int bottomsheet_action_expand_halfway = 2131951752;

    public static int bottomsheet_drag_handle_clicked = 2131951753;

    public static int bottomsheet_drag_handle_content_description = 2131951754;

    public static int character_counter_content_description = 2131951788;

    public static int character_counter_overflowed_content_description = 2131951789;

    public static int character_counter_pattern = 2131951790;

    /**
     * Source order and value order differ here: this field is 2131951793, while
     * chat_state_unavailable_discription below it is one lower, at 2131951792.
     */
    public static int chat_state_unavailable_title = 2131951793;

    public static int chat_state_unavailable_discription = 2131951792;

    /**
     * The next five fields run from 2131951794 to 2131951798, and 2131951799 is skipped.
     */
    public static int chat_system_contact_form_introduce_in_chat = 2131951794;

    public static int chat_system_contact_form_must_fill = 2131951795;

    public static int chat_system_contact_form_status_sent = 2131951796;

    public static int chat_input_status_contact_info = 2131951797;

    public static int chat_subtitle_placeholder = 2131951798;

    public static int chat_system_disconnected = 2131951800;

    public static int chat_system_few_agents_typing = 2131951801;

    public static int chat_system_one_agent_typing = 2131951802;

    public static int chat_system_two_agents_typing = 2131951803;

    public static int chat_title_placeholder = 2131951805;

    public static int clear_text_end_icon_content_description = 2131951811;

    /**
     * This group is not sorted by value: common_send, listed after
     * common_google_play_services_unknown_issue at 2131951834, holds 2131951822, one below
     * common_cancel at 2131951823.
     */
    public static int common_cancel = 2131951823;

    public static int common_close = 2131951824;

    public static int common_done = 2131951825;

    public static int common_google_play_services_unknown_issue = 2131951834;

    public static int common_send = 2131951822;

    public static int common_unknown_error = 2131951844;

    public static int connection_state_connecting = 2131951855;

    public static int connection_state_disconnected = 2131951856;

    public static int connection_state_retry = 2131951857;

    public static int contact_form_email_placeholder = 2131951859;

    public static int contact_form_name_placeholder = 2131951860;

    public static int contact_form_phone_placeholder = 2131951861;

    public static int contact_form_status_sent = 2131951862;

    public static int download_status_error = 2131951896;

    public static int download_status_loading = 2131951897;

    public static int error_a11y_label = 2131951917;

    public static int error_icon_content_description = 2131951921;

    public static int exposed_dropdown_menu_content_description = 2131951941;

    public static int fab_transformation_scrim_behavior = 2131951942;

    public static int fab_transformation_sheet_behavior = 2131951943;

    public static int fcm_fallback_notification_channel_label = 2131951949;

    public static int file_download_expired = 2131951951;

    public static int file_download_unavailable = 2131951952;

    public static int file_link_checking = 2131951953;

    public static int file_name_unknown = 2131951954;

    public static int file_transfer_disabled = 2131951955;

    /**
     * Three consecutive values, 2131951971 to 2131951973.
     */
    public static int format_file_size_b = 2131951971;

    public static int format_file_size_kb = 2131951972;

    public static int format_file_size_mb = 2131951973;

    public static int hide_bottom_view_on_scroll_behavior = 2131951989;

    public static int icon_content_description = 2131952028;

    public static int input_message_placeholder = 2131952058;

    public static int item_view_role_description = 2131952068;

    public static int jivo_business_messenger = 2131952069;

    /**
     * The eleven m3_sys_motion_easing fields run unbroken from 2131952105 to 2131952115.
     */
    public static int m3_sys_motion_easing_emphasized = 2131952105;

    public static int m3_sys_motion_easing_emphasized_accelerate = 2131952106;

    public static int m3_sys_motion_easing_emphasized_decelerate = 2131952107;

    public static int m3_sys_motion_easing_emphasized_path_data = 2131952108;

    public static int m3_sys_motion_easing_legacy = 2131952109;

    public static int m3_sys_motion_easing_legacy_accelerate = 2131952110;

    public static int m3_sys_motion_easing_legacy_decelerate = 2131952111;

    public static int m3_sys_motion_easing_linear = 2131952112;

    public static int m3_sys_motion_easing_standard = 2131952113;

    public static int m3_sys_motion_easing_standard_accelerate = 2131952114;

    public static int m3_sys_motion_easing_standard_decelerate = 2131952115;

    /**
     * From here to media_uploading_too_large, values rise by one up to 2131952160, skipping only
     * 2131952134 and 2131952146.
     */
    public static int material_clock_display_divider = 2131952132;

    public static int material_clock_toggle_content_description = 2131952133;

    public static int material_hour_selection = 2131952135;

    public static int material_hour_suffix = 2131952136;

    public static int material_minute_selection = 2131952137;

    public static int material_minute_suffix = 2131952138;

    public static int material_motion_easing_accelerated = 2131952139;

    public static int material_motion_easing_decelerated = 2131952140;

    public static int material_motion_easing_emphasized = 2131952141;

    public static int material_motion_easing_linear = 2131952142;

    public static int material_motion_easing_standard = 2131952143;

    public static int material_slider_range_end = 2131952144;

    public static int material_slider_range_start = 2131952145;

    public static int material_timepicker_am = 2131952147;

    public static int material_timepicker_clock_mode_description = 2131952148;

    public static int material_timepicker_hour = 2131952149;

    public static int material_timepicker_minute = 2131952150;

    public static int material_timepicker_pm = 2131952151;

    public static int material_timepicker_select_time = 2131952152;

    public static int material_timepicker_text_input_mode_description = 2131952153;

    public static int media_upload_attachment_type_selecting_document = 2131952154;

    public static int media_upload_attachment_type_selecting_photo = 2131952155;

    public static int media_upload_select_an_attachment_type_title = 2131952156;

    public static int media_upload_sending_the_file = 2131952157;

    public static int media_uploading_common_error = 2131952158;

    public static int media_uploading_extraction_error = 2131952159;

    public static int media_uploading_too_large = 2131952160;

    public static int menu_action_copy = 2131952163;

    public static int menu_action_download = 2131952164;

    public static int message_system_operator_accepted = 2131952166;

    public static int message_unsupported_media = 2131952167;

    /**
     * message_download holds 2131952165, which is below both fields listed just above it
     * (2131952166 and 2131952167) and directly follows menu_action_download at 2131952164.
     */
    public static int message_download = 2131952165;

    public static int messages_label_bot = 2131952168;

    /**
     * The mtrl_ block rises by one per field through 2131952236, skipping the single values
     * 2131952192, 2131952194, 2131952201, 2131952206, 2131952215 and 2131952222.
     */
    public static int mtrl_badge_numberless_content_description = 2131952175;

    public static int mtrl_checkbox_button_icon_path_checked = 2131952176;

    public static int mtrl_checkbox_button_icon_path_group_name = 2131952177;

    public static int mtrl_checkbox_button_icon_path_indeterminate = 2131952178;

    public static int mtrl_checkbox_button_icon_path_name = 2131952179;

    public static int mtrl_checkbox_button_path_checked = 2131952180;

    public static int mtrl_checkbox_button_path_group_name = 2131952181;

    public static int mtrl_checkbox_button_path_name = 2131952182;

    public static int mtrl_checkbox_button_path_unchecked = 2131952183;

    public static int mtrl_checkbox_state_description_checked = 2131952184;

    public static int mtrl_checkbox_state_description_indeterminate = 2131952185;

    public static int mtrl_checkbox_state_description_unchecked = 2131952186;

    public static int mtrl_chip_close_icon_content_description = 2131952187;

    public static int mtrl_exceed_max_badge_number_content_description = 2131952188;

    public static int mtrl_exceed_max_badge_number_suffix = 2131952189;

    public static int mtrl_picker_a11y_next_month = 2131952190;

    public static int mtrl_picker_a11y_prev_month = 2131952191;

    public static int mtrl_picker_announce_current_selection = 2131952193;

    public static int mtrl_picker_cancel = 2131952195;

    public static int mtrl_picker_confirm = 2131952196;

    public static int mtrl_picker_date_header_selected = 2131952197;

    public static int mtrl_picker_date_header_title = 2131952198;

    public static int mtrl_picker_date_header_unselected = 2131952199;

    public static int mtrl_picker_day_of_week_column_header = 2131952200;

    public static int mtrl_picker_invalid_format = 2131952202;

    public static int mtrl_picker_invalid_format_example = 2131952203;

    public static int mtrl_picker_invalid_format_use = 2131952204;

    public static int mtrl_picker_invalid_range = 2131952205;

    public static int mtrl_picker_navigate_to_year_description = 2131952207;

    public static int mtrl_picker_out_of_range = 2131952208;

    public static int mtrl_picker_range_header_only_end_selected = 2131952209;

    public static int mtrl_picker_range_header_only_start_selected = 2131952210;

    public static int mtrl_picker_range_header_selected = 2131952211;

    public static int mtrl_picker_range_header_title = 2131952212;

    public static int mtrl_picker_range_header_unselected = 2131952213;

    public static int mtrl_picker_save = 2131952214;

    public static int mtrl_picker_text_input_date_hint = 2131952216;

    public static int mtrl_picker_text_input_date_range_end_hint = 2131952217;

    public static int mtrl_picker_text_input_date_range_start_hint = 2131952218;

    public static int mtrl_picker_text_input_day_abbr = 2131952219;

    public static int mtrl_picker_text_input_month_abbr = 2131952220;

    public static int mtrl_picker_text_input_year_abbr = 2131952221;

    public static int mtrl_picker_toggle_to_calendar_input_mode = 2131952223;

    public static int mtrl_picker_toggle_to_day_selection = 2131952224;

    public static int mtrl_picker_toggle_to_text_input_mode = 2131952225;

    public static int mtrl_picker_toggle_to_year_selection = 2131952226;

    public static int mtrl_switch_thumb_group_name = 2131952227;

    public static int mtrl_switch_thumb_path_checked = 2131952228;

    public static int mtrl_switch_thumb_path_morphing = 2131952229;

    public static int mtrl_switch_thumb_path_name = 2131952230;

    public static int mtrl_switch_thumb_path_pressed = 2131952231;

    public static int mtrl_switch_thumb_path_unchecked = 2131952232;

    public static int mtrl_switch_track_decoration_path = 2131952233;

    public static int mtrl_switch_track_path = 2131952234;

    public static int mtrl_timepicker_cancel = 2131952235;

    public static int mtrl_timepicker_confirm = 2131952236;

    /**
     * These come in pairs: 2131952256 and 2131952257, then 2131952259 and 2131952260, with
     * 2131952258 skipped.
     */
    public static int notification_channel_message_description = 2131952256;

    public static int notification_channel_message_name = 2131952257;

    public static int notification_message_text_format = 2131952259;

    public static int notification_message_title = 2131952260;

    public static int offline_message_placeholder = 2131952264;

    public static int options_copy = 2131952293;

    public static int options_resend = 2131952294;

    /**
     * Five consecutive values, 2131952302 through 2131952306.
     */
    public static int password_toggle_content_description = 2131952302;

    public static int path_password_eye = 2131952303;

    public static int path_password_eye_mask_strike_through = 2131952304;

    public static int path_password_eye_mask_visible = 2131952305;

    public static int path_password_strike_through = 2131952306;

    public static int search_menu_title = 2131952405;

    public static int status_bar_notification_info_overflow = 2131952435;

    public static int toast_copied_to_clipboard = 2131952502;

    public static int unsupported_message_description = 2131952578;

    public static int unsupported_message_postfix = 2131952579;

    public static int unsupported_message_title = 2131952580;

    /**
     * This is the highest value in the table, 15531036 below Integer.MAX_VALUE (2147483647), so
     * adding more than that to this id wraps to a negative int.
     */
    public static int welcome_message_placeholder = 2131952611;

}
