/*
 * Holds named int values in public static fields of an abstract class, so the values are read by
 * name and never through an instance. The fields are not final, so they are not compile-time
 * constants. Every read fetches the current value at run time, any code can reassign them, and
 * they cannot be used as switch case labels.
 */
package unnamed;

public abstract class DimenRes {
	/**
	 * Field names run in alphabetical order, and the values rise strictly with them with no value
	 * repeated, so a field added out of order breaks that pattern.
	 */
	public static int before_anim_space_message = 2131165479;
	public static int before_anim_space_message_big = 2131165480;
	public static int before_anim_space_message_medium = 2131165481;
	public static int big_chat_logo_size = 2131165487;
	public static int big_space_between_message = 2131165490;
	public static int bot_answer_margin_start = 2131165494;
	public static int chat_messages_margin = 2131165554;
	/**
	 * Spelled dou_ here, unlike the duo_auth_ fields below, and references must use this exact
	 * spelling.
	 */
	public static int dou_auth_caption_margin_top = 2131165730;
	public static int duo_auth_back_button_margin_start = 2131165732;
	public static int duo_auth_back_button_margin_top = 2131165733;
	public static int duo_auth_container_with_icon_and_message_margin_top_focused = 2131165734;
	public static int duo_auth_container_with_icon_and_message_margin_top_unfocused = 2131165735;
	public static int duo_auth_subtitle_margin_top = 2131165736;
	public static int duo_auth_text_caption_max_width = 2131165737;
	public static int duo_auth_verify_button_margin_top = 2131165738;
	public static int emailTextInputLayout_margin_top = 2131165742;
	public static int feature_icon_size = 2131165766;
	public static int foreground_logo_size = 2131165797;
	public static int forgot_password_button_margin_top = 2131165798;
	public static int forgot_password_description_margin_horizontal = 2131165799;
	public static int forgot_password_description_margin_top = 2131165800;
	public static int forgot_password_email_text_margin_top = 2131165801;
	public static int forgot_password_reset_password_button_margin_bottom = 2131165802;
	public static int group_question_extra_space_bottom = 2131165808;
	public static int group_question_space_between = 2131165809;
	public static int middle_text_action_btn = 2131166429;
	public static int min_height_captcha_fragment = 2131166430;
	public static int not_our_user_sign_in_margin_bottom = 2131166642;
	public static int not_our_user_sign_in_margin_end = 2131166643;
	public static int registration_agreement_check_box_padding_top = 2131166812;
	public static int registration_and_login_slider_height = 2131166820;
	public static int registration_and_login_slider_margin_bottom = 2131166821;
	public static int registration_and_login_slider_width = 2131166822;
	public static int registration_and_login_spin_kit_view_elevation = 2131166823;
	public static int registration_and_login_title_margin_top = 2131166824;
	public static int registration_and_login_title_padding_vertical = 2131166825;
	public static int registration_clickable_area_elevation = 2131166832;
	public static int registration_full_screen_loading_elevation = 2131166845;
	public static int registration_full_screen_loading_items_common_elevation = 2131166846;
	public static int registration_header_title_margin_top = 2131166848;
	public static int registration_margin_currency = 2131166854;
	public static int registration_separator_margin_vertical = 2131166868;
	public static int registration_soc_login_loading_image_edge = 2131166869;
	public static int registration_soc_login_loading_text_margin_top = 2131166870;
	public static int registration_soc_login_progress_edge = 2131166871;
	public static int registration_social_login_drawable_padding = 2131166873;
	public static int registration_title_margin_bottom = 2131166874;
	public static int select_have_account_inner_image_margin = 2131166928;
	public static int select_have_account_outer_image_margin_bottom = 2131166929;
	public static int select_have_account_outer_image_margin_top = 2131166930;
	public static int select_have_account_title_text_margin_bottom = 2131166931;
	public static int select_have_account_title_text_margin_horizontal = 2131166932;
	public static int small_chat_logo_size = 2131166955;
	public static int small_space_between_message = 2131166958;
	public static int start_chat_icon_bottom_margin = 2131166976;
	public static int text_input_field_height_common = 2131167032;
	public static int text_you_have_account_padding = 2131167046;
	public static int user_question_margin_start = 2131167143;
	public static int you_have_account_text_size = 2131167165;
}
