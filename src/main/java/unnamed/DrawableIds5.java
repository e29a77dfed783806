/*
 * Publishes a flat table of named int values as public static fields, read directly by name with
 * no lookup method. Names are listed in alphabetical order and the values rise in that same order,
 * in runs of consecutive numbers separated by gaps, so neither list position nor a neighbouring
 * value predicts an entry's number.
 */
package unnamed;

/**
 * Being abstract, the class cannot be instantiated directly; callers reach the values only through
 * the class name, as in DrawableIds5.abc_vector_test.
 */
public abstract class DrawableIds5 {
    /**
     * None of these fields is final, so each is a mutable static variable rather than a
     * compile-time constant: it is read at run time instead of being inlined, it cannot serve as a
     * switch case label, and an assignment anywhere changes it for every later reader.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230896;
    /**
     * The abc_ run holds 79 entries from 2131230896 to 2131230974 with no gaps, each value exactly
     * one above the line before it, so 2131230897 here follows 2131230896.
     */
    public static int abc_action_bar_item_background_material = 2131230897;
    public static int abc_btn_borderless_material = 2131230898;
    public static int abc_btn_check_material = 2131230899;
    /**
     * A name that extends another sorts right after it, so abc_btn_check_material_anim gets
     * 2131230900, one past abc_btn_check_material at 2131230899.
     */
    public static int abc_btn_check_material_anim = 2131230900;
    /**
     * These numeric suffixes compare as text and only line up with numeric order because both have
     * three digits, giving _000 the value 2131230901 and _015 the value 2131230902.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131230901;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230902;
    public static int abc_btn_colored_material = 2131230903;
    public static int abc_btn_default_mtrl_shape = 2131230904;
    public static int abc_btn_radio_material = 2131230905;
    public static int abc_btn_radio_material_anim = 2131230906;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230907;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230908;
    /**
     * Five-digit suffixes follow the same text ordering: _00001 precedes _00012 because the fourth
     * digit 0 sorts before 1, yielding 2131230909 and 2131230910.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230909;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230910;
    public static int abc_cab_background_internal_bg = 2131230911;
    public static int abc_cab_background_top_material = 2131230912;
    public static int abc_cab_background_top_mtrl_alpha = 2131230913;
    public static int abc_control_background_material = 2131230914;
    public static int abc_dialog_material_background = 2131230915;
    public static int abc_edit_text_material = 2131230916;
    /**
     * The abc_ic_ block spans thirteen consecutive values, 2131230917 through 2131230929, ordered
     * by the text after the prefix.
     */
    public static int abc_ic_ab_back_material = 2131230917;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230918;
    public static int abc_ic_clear_material = 2131230919;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230920;
    public static int abc_ic_go_search_api_material = 2131230921;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230922;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230923;
    public static int abc_ic_menu_overflow_material = 2131230924;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230925;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230926;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230927;
    public static int abc_ic_search_api_material = 2131230928;
    public static int abc_ic_voice_search_api_material = 2131230929;
    public static int abc_item_background_holo_dark = 2131230930;
    public static int abc_item_background_holo_light = 2131230931;
    /**
     * Ordering compares character by character: abc_list_divider_material comes before
     * abc_list_divider_mtrl_alpha because a sorts before t, so they hold 2131230932 and
     * 2131230933.
     */
    public static int abc_list_divider_material = 2131230932;
    public static int abc_list_divider_mtrl_alpha = 2131230933;
    public static int abc_list_focused_holo = 2131230934;
    public static int abc_list_longpressed_holo = 2131230935;
    public static int abc_list_pressed_holo_dark = 2131230936;
    public static int abc_list_pressed_holo_light = 2131230937;
    /**
     * The two long transition names differ only in their final word, and dark sorts before light,
     * which places 2131230938 ahead of 2131230939.
     */
    public static int abc_list_selector_background_transition_holo_dark = 2131230938;
    public static int abc_list_selector_background_transition_holo_light = 2131230939;
    public static int abc_list_selector_disabled_holo_dark = 2131230940;
    public static int abc_list_selector_disabled_holo_light = 2131230941;
    public static int abc_list_selector_holo_dark = 2131230942;
    public static int abc_list_selector_holo_light = 2131230943;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230944;
    public static int abc_popup_background_mtrl_mult = 2131230945;
    public static int abc_ratingbar_indicator_material = 2131230946;
    public static int abc_ratingbar_material = 2131230947;
    public static int abc_ratingbar_small_material = 2131230948;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230949;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230950;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230951;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230952;
    public static int abc_scrubber_track_mtrl_alpha = 2131230953;
    public static int abc_seekbar_thumb_material = 2131230954;
    public static int abc_seekbar_tick_mark_material = 2131230955;
    public static int abc_seekbar_track_material = 2131230956;
    public static int abc_spinner_mtrl_am_alpha = 2131230957;
    public static int abc_spinner_textfield_background_material = 2131230958;
    public static int abc_star_black_48dp = 2131230959;
    public static int abc_star_half_black_48dp = 2131230960;
    public static int abc_switch_thumb_material = 2131230961;
    public static int abc_switch_track_mtrl_alpha = 2131230962;
    public static int abc_tab_indicator_material = 2131230963;
    public static int abc_tab_indicator_mtrl_alpha = 2131230964;
    public static int abc_text_cursor_material = 2131230965;
    public static int abc_text_select_handle_left_mtrl = 2131230966;
    public static int abc_text_select_handle_middle_mtrl = 2131230967;
    public static int abc_text_select_handle_right_mtrl = 2131230968;
    public static int abc_textfield_activated_mtrl_alpha = 2131230969;
    public static int abc_textfield_default_mtrl_alpha = 2131230970;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230971;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230972;
    public static int abc_textfield_search_material = 2131230973;
    /**
     * Last abc_ entry at 2131230974; the next field jumps to 2131230983, skipping the eight
     * numbers 2131230975 to 2131230982, so a value cannot be derived by counting lines.
     */
    public static int abc_vector_test = 2131230974;
    /**
     * The avd_ pair, 2131230983 and 2131230984, is consecutive, with hide before show by
     * alphabetical order.
     */
    public static int avd_hide_password = 2131230983;
    public static int avd_show_password = 2131230984;
    /**
     * The btn_ run starts 30 above the avd_ pair, at 2131231014, and continues through 2131231021
     * for eight consecutive entries; each plain state name sits directly before its matching
     * _animation entry.
     */
    public static int btn_checkbox_checked_mtrl = 2131231014;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231015;
    public static int btn_checkbox_unchecked_mtrl = 2131231016;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231017;
    public static int btn_radio_off_mtrl = 2131231018;
    public static int btn_radio_off_to_on_mtrl_animation = 2131231019;
    public static int btn_radio_on_mtrl = 2131231020;
    public static int btn_radio_on_to_off_mtrl_animation = 2131231021;
    /**
     * Five design_ entries run from 2131231053 to 2131231057, a jump of 32 from the last btn_
     * value 2131231021.
     */
    public static int design_fab_background = 2131231053;
    public static int design_ic_visibility = 2131231054;
    public static int design_ic_visibility_off = 2131231055;
    public static int design_password_eye = 2131231056;
    public static int design_snackbar_background = 2131231057;
    /**
     * Values under the ic_ prefix are scattered: 2131231165, 2131231217, then 2131231253 to
     * 2131231255 and 2131231259 to 2131231262, so adjacent fields may be tens of numbers apart.
     */
    public static int ic_clock_black_24dp = 2131231165;
    public static int ic_keyboard_black_24dp = 2131231217;
    /**
     * ic_m3_ sorts before ic_mtrl_ because the digit 3 precedes the letter t in character order,
     * which is why 2131231253 lies below 2131231259.
     */
    public static int ic_m3_chip_check = 2131231253;
    public static int ic_m3_chip_checked_circle = 2131231254;
    public static int ic_m3_chip_close = 2131231255;
    public static int ic_mtrl_checked_circle = 2131231259;
    public static int ic_mtrl_chip_checked_black = 2131231260;
    public static int ic_mtrl_chip_checked_circle = 2131231261;
    public static int ic_mtrl_chip_close_circle = 2131231262;
    /**
     * The jivo_sdk_ block is the longest unbroken run here: 44 entries from 2131231364 to
     * 2131231407, grouped by the text after the prefix into bg_, ic_ and vic_ sections.
     */
    public static int jivo_sdk_bg_appbar = 2131231364;
    public static int jivo_sdk_bg_badge = 2131231365;
    public static int jivo_sdk_bg_banner = 2131231366;
    public static int jivo_sdk_bg_bitmap_appbar = 2131231367;
    public static int jivo_sdk_bg_choice_chip = 2131231368;
    public static int jivo_sdk_bg_contact_form = 2131231369;
    public static int jivo_sdk_bg_cursor = 2131231370;
    public static int jivo_sdk_bg_dg_item_fallback = 2131231371;
    public static int jivo_sdk_bg_incoming_bubble = 2131231372;
    public static int jivo_sdk_bg_outgoing_bubble = 2131231373;
    public static int jivo_sdk_bg_outgoing_file = 2131231374;
    public static int jivo_sdk_bg_tag = 2131231375;
    public static int jivo_sdk_bg_text_input = 2131231376;
    public static int jivo_sdk_bg_time = 2131231377;
    /**
     * The ic_ section takes 2131231378 to 2131231380, directly after the last bg_ value
     * 2131231377, since ic sorts between bg and vic.
     */
    public static int jivo_sdk_ic_avatar_bot = 2131231378;
    public static int jivo_sdk_ic_bg_appbar = 2131231379;
    public static int jivo_sdk_ic_notification_small = 2131231380;
    /**
     * The vic_ section covers 27 values, 2131231381 through 2131231407; size-suffixed names such
     * as _24 sit beside unsuffixed ones purely by text order.
     */
    public static int jivo_sdk_vic_arrow_24dp = 2131231381;
    public static int jivo_sdk_vic_audio = 2131231382;
    public static int jivo_sdk_vic_avatar_empty = 2131231383;
    public static int jivo_sdk_vic_btn_send = 2131231384;
    public static int jivo_sdk_vic_bubble = 2131231385;
    public static int jivo_sdk_vic_clip = 2131231386;
    public static int jivo_sdk_vic_clip_disabled = 2131231387;
    public static int jivo_sdk_vic_clip_normal = 2131231388;
    /**
     * Text order puts connected before connecting because e precedes i at the first differing
     * letter, so they hold 2131231390 and 2131231391.
     */
    public static int jivo_sdk_vic_close_24 = 2131231389;
    public static int jivo_sdk_vic_connected_24 = 2131231390;
    public static int jivo_sdk_vic_connecting_24 = 2131231391;
    public static int jivo_sdk_vic_disconnected_24 = 2131231392;
    public static int jivo_sdk_vic_done = 2131231393;
    /**
     * A bare name precedes its suffixed forms: error is 2131231394, error_24 is 2131231395 and
     * error_36 is 2131231396.
     */
    public static int jivo_sdk_vic_error = 2131231394;
    public static int jivo_sdk_vic_error_24 = 2131231395;
    public static int jivo_sdk_vic_error_36 = 2131231396;
    public static int jivo_sdk_vic_file = 2131231397;
    public static int jivo_sdk_vic_image = 2131231398;
    public static int jivo_sdk_vic_logo = 2131231399;
    /**
     * Four message status names run 2131231400 to 2131231403; sending precedes sent because d
     * sorts before t, not because of any order of states.
     */
    public static int jivo_sdk_vic_message_status_delivered = 2131231400;
    public static int jivo_sdk_vic_message_status_error = 2131231401;
    public static int jivo_sdk_vic_message_status_sending = 2131231402;
    public static int jivo_sdk_vic_message_status_sent = 2131231403;
    public static int jivo_sdk_vic_placeholder_image = 2131231404;
    public static int jivo_sdk_vic_received_24 = 2131231405;
    public static int jivo_sdk_vic_sent_24 = 2131231406;
    public static int jivo_sdk_vic_video = 2131231407;
    /**
     * The m3_ entries break after the first: 2131231409, then a gap of four to 2131231413, after
     * which seven consecutive values reach 2131231419.
     */
    public static int m3_appbar_background = 2131231409;
    public static int m3_popupmenu_background_overlay = 2131231413;
    public static int m3_radiobutton_ripple = 2131231414;
    public static int m3_selection_control_ripple = 2131231415;
    public static int m3_tabs_background = 2131231416;
    public static int m3_tabs_line_indicator = 2131231417;
    public static int m3_tabs_rounded_line_indicator = 2131231418;
    public static int m3_tabs_transparent_background = 2131231419;
    /**
     * Ten material_ entries take 2131231421 to 2131231430; the keyboard arrows appear as left,
     * next, previous, right, which is alphabetical rather than directional order.
     */
    public static int material_cursor_drawable = 2131231421;
    public static int material_ic_calendar_black_24dp = 2131231422;
    public static int material_ic_clear_black_24dp = 2131231423;
    public static int material_ic_edit_black_24dp = 2131231424;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231425;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231426;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231427;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231428;
    public static int material_ic_menu_arrow_down_black_24dp = 2131231429;
    public static int material_ic_menu_arrow_up_black_24dp = 2131231430;
    /**
     * The mtrl_ block is 37 consecutive values from 2131231433 to 2131231469, placed after the
     * material_ entries because a sorts before t as the second letter.
     */
    public static int mtrl_bottomsheet_drag_handle = 2131231433;
    /**
     * Checkbox entries span 2131231434 to 2131231443; plain mtrl_checkbox_button comes first, then
     * the names that extend it, each one higher.
     */
    public static int mtrl_checkbox_button = 2131231434;
    public static int mtrl_checkbox_button_checked_unchecked = 2131231435;
    public static int mtrl_checkbox_button_icon = 2131231436;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231437;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231438;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231439;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231440;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231441;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231442;
    public static int mtrl_checkbox_button_unchecked_checked = 2131231443;
    public static int mtrl_dialog_background = 2131231444;
    public static int mtrl_dropdown_arrow = 2131231445;
    public static int mtrl_ic_arrow_drop_down = 2131231446;
    public static int mtrl_ic_arrow_drop_up = 2131231447;
    public static int mtrl_ic_cancel = 2131231448;
    public static int mtrl_ic_check_mark = 2131231449;
    public static int mtrl_ic_checkbox_checked = 2131231450;
    public static int mtrl_ic_checkbox_unchecked = 2131231451;
    public static int mtrl_ic_error = 2131231452;
    public static int mtrl_ic_indeterminate = 2131231453;
    public static int mtrl_navigation_bar_item_background = 2131231454;
    public static int mtrl_popupmenu_background = 2131231455;
    public static int mtrl_popupmenu_background_overlay = 2131231456;
    /**
     * Ten switch thumb variants fill 2131231457 to 2131231466, followed by the two track entries
     * at 2131231467 and 2131231468.
     */
    public static int mtrl_switch_thumb = 2131231457;
    public static int mtrl_switch_thumb_checked = 2131231458;
    public static int mtrl_switch_thumb_checked_pressed = 2131231459;
    public static int mtrl_switch_thumb_checked_unchecked = 2131231460;
    public static int mtrl_switch_thumb_pressed = 2131231461;
    public static int mtrl_switch_thumb_pressed_checked = 2131231462;
    public static int mtrl_switch_thumb_pressed_unchecked = 2131231463;
    public static int mtrl_switch_thumb_unchecked = 2131231464;
    public static int mtrl_switch_thumb_unchecked_checked = 2131231465;
    public static int mtrl_switch_thumb_unchecked_pressed = 2131231466;
    public static int mtrl_switch_track = 2131231467;
    public static int mtrl_switch_track_decoration = 2131231468;
    public static int mtrl_tabs_default_indicator = 2131231469;
    /**
     * A lone value 2131231471 sits between the mtrl_ run ending at 2131231469 and the notification
     * run starting at 2131231473.
     */
    public static int navigation_empty_icon = 2131231471;
    /**
     * Twelve consecutive values, 2131231473 to 2131231484, cover the notification_ and notify_
     * names; notify_ comes last because i sorts before y after the shared notif.
     */
    public static int notification_action_background = 2131231473;
    public static int notification_bg = 2131231474;
    public static int notification_bg_low = 2131231475;
    public static int notification_bg_low_normal = 2131231476;
    public static int notification_bg_low_pressed = 2131231477;
    public static int notification_bg_normal = 2131231478;
    public static int notification_bg_normal_pressed = 2131231479;
    public static int notification_icon_background = 2131231480;
    public static int notification_template_icon_bg = 2131231481;
    public static int notification_template_icon_low_bg = 2131231482;
    public static int notification_tile_bg = 2131231483;
    public static int notify_panel_notification_icon_bg = 2131231484;
    /**
     * After 2131231484 the values jump 39 to 2131231523, and the tooltip pair follows two later at
     * 2131231525 and 2131231526.
     */
    public static int test_level_drawable = 2131231523;
    public static int tooltip_frame_dark = 2131231525;
    public static int tooltip_frame_light = 2131231526;
    /**
     * The vic_ pair closes the table with its two highest values, 2131231532 and 2131231533; since
     * values strictly rise down the list, no two fields share a value.
     */
    public static int vic_chat_not_available = 2131231532;
    public static int vic_fensanix_logo = 2131231533;
}
