/*
 * Maps readable names to int identifiers that other code reads by static field access. The class
 * is abstract and declares only fields, so it works as a namespace and is not meant to be
 * instantiated. Every field is public, static and not final, so any code may reassign a value at
 * runtime, and all later readers see the new number.
 */
package unnamed;

public abstract class ColorRes {
    /**
     * The literal values rise in the same order as the alphabetically sorted names, from apple up
     * to window_background. Only primary and secondary break this run, which makes it easy to
     * check where a new entry belongs.
     */
    public static int apple = 2131099728;
    /**
     * Unlike every other entry, primary and secondary are not written as literals. They are copied
     * from R.color.primary and R.color.secondary, so they follow whatever those two fields hold.
     */
    public static int primary = R.color.primary;
    public static int secondary = R.color.secondary;
    public static int black = 2131099761;
    public static int black30 = 2131099762;
    public static int blueGrey = 2131099765;
    /**
     * The color_ group uses consecutive values with no gaps, from 2131099818 for
     * color_background_banner to 2131099841 for color_tint_navigation_icon.
     */
    public static int color_background_banner = 2131099818;
    public static int color_background_btn_send = 2131099819;
    public static int color_background_connection_state = 2131099820;
    public static int color_background_incoming_file = 2131099821;
    public static int color_background_incoming_message = 2131099822;
    public static int color_background_input_text = 2131099823;
    public static int color_background_placeholder_image = 2131099824;
    public static int color_banner = 2131099825;
    public static int color_btn_arrow_send = 2131099826;
    public static int color_input_text = 2131099827;
    public static int color_on_background = 2131099828;
    public static int color_on_surface = 2131099829;
    public static int color_placeholder_image = 2131099830;
    public static int color_primary = 2131099831;
    public static int color_surface = 2131099832;
    public static int color_text_banner = 2131099833;
    public static int color_text_btn_send_contact_form = 2131099834;
    public static int color_text_connection_state = 2131099835;
    public static int color_text_error = 2131099836;
    public static int color_text_hint = 2131099837;
    public static int color_text_incoming_message = 2131099838;
    public static int color_text_subtitle = 2131099839;
    public static int color_text_title = 2131099840;
    public static int color_tint_navigation_icon = 2131099841;
    public static int conifer = 2131099853;
    public static int darkPastelGreen = 2131099886;
    public static int eastBay = 2131099965;
    public static int eerieBlack = 2131099966;
    public static int grey = 2131100002;
    /**
     * Neighbouring values in this block are not always one apart. For example, 2131100025 is
     * followed by 2131100027, and 2131100029 by 2131100044, so a gap does not mean an entry was
     * lost.
     */
    public static int jivo_rate_button_background = 2131100023;
    public static int jivo_rate_button_text = 2131100024;
    public static int jivo_sdk_bg_incoming_bubble_color = 2131100025;
    public static int jivo_sdk_btn_contained_bg_color_selector = 2131100027;
    public static int jivo_sdk_btn_contained_txt_color_selector = 2131100028;
    public static int jivo_sdk_chat_background = 2131100029;
    public static int jivo_sdk_error = 2131100044;
    public static int jivo_sdk_on_primary = 2131100045;
    public static int jivo_sdk_on_surface = 2131100046;
    public static int jivo_sdk_on_surface_variant = 2131100047;
    public static int jivo_sdk_primary_green_500 = 2131100052;
    public static int jivo_sdk_primary_green_700 = 2131100053;
    public static int jivo_sdk_primary_green_disabled = 2131100054;
    public static int jivo_sdk_secondary = 2131100055;
    public static int jivo_sdk_surface = 2131100056;
    public static int jivo_sdk_surface_comment = 2131100057;
    public static int jivo_sdk_surface_gray = 2131100058;
    public static int jivo_sdk_surface_outline = 2131100059;
    public static int jivo_sdk_surface_overlay = 2131100060;
    public static int jivo_sdk_surface_variant = 2131100061;
    public static int jivo_sdk_system_red = 2131100062;
    public static int lawnGreen = 2131100063;
    public static int luckyPoint = 2131100071;
    public static int manatee = 2131100490;
    public static int midnight = 2131100648;
    public static int nero = 2131100704;
    public static int persianBlue = 2131100721;
    public static int portGore = 2131100733;
    public static int royalBlue = 2131100823;
    public static int silver = 2131100837;
    /**
     * The four support…Question entries also sit on consecutive values, 2131100850 to 2131100853.
     */
    public static int supportAccountActivationQuestion = 2131100850;
    public static int supportDepositWithdrawQuestion = 2131100851;
    public static int supportTradingQuestion = 2131100852;
    public static int supportVerificationQuestion = 2131100853;
    public static int violetRed = 2131100901;
    public static int wellRead = 2131100910;
    public static int white = 2131100911;
    public static int white30 = 2131100914;
    public static int white85 = 2131100917;
    public static int white90 = 2131100918;
    public static int whiteSmoke = 2131100919;
    public static int window_background = 2131100920;
}
