/*
 * Table of integer view ids held in static fields, one per name; the class is abstract and
 * declares nothing else, so it is read through its static fields and never instantiated directly.
 */
package unnamed;

public abstract class ViewIds6 {

    /**
     * These fields are public static but not final, so they are not compile-time constants and
     * cannot label switch cases, and any assignment changes the value every reader sees.
     */
    public static int line1 = 2131362522;
    public static int normal = 2131362665;
    public static int right_side = 2131362887;
    public static int italic = 2131362483;
    public static int forever = 2131362321;
    public static int line3 = 2131362523;
    public static int info = 2131362458;
    public static int blocking = 2131362044;
    public static int title = 2131363135;
    public static int right_icon = 2131362886;
    public static int notification_main_column_container = 2131362669;
    public static int text2 = 2131363104;
    public static int action_text = 2131361919;
    public static int coil_request_manager = 2131362119;
    public static int icon = 2131362383;
    public static int action_image = 2131361913;
    public static int accessibility_action_clickable_span = 2131361822;
    public static int chronometer = 2131362110;
    public static int tag_unhandled_key_event_manager = 2131363099;
    public static int tag_transition_group = 2131363098;
    /**
     * The 32 accessibility_custom_action ids, suffixes 0 to 31, are declared out of order, and
     * their values rise in the text order of the names, not numeric order: _1 is 2131361824, _10
     * is 2131361825 and _2 is 2131361835. The id for suffix n therefore cannot be computed by
     * adding n to _0; the named field must be read.
     */
    public static int accessibility_custom_action_0 = 2131361823;
    public static int action_container = 2131361908;
    public static int accessibility_custom_action_4 = 2131361849;
    public static int accessibility_custom_action_1 = 2131361824;
    public static int accessibility_custom_action_2 = 2131361835;
    public static int accessibility_custom_action_11 = 2131361826;
    public static int accessibility_custom_action_19 = 2131361834;
    public static int accessibility_custom_action_28 = 2131361844;
    public static int accessibility_custom_action_31 = 2131361848;
    public static int accessibility_custom_action_15 = 2131361830;
    public static int accessibility_custom_action_5 = 2131361850;
    public static int accessibility_custom_action_14 = 2131361829;
    public static int accessibility_custom_action_6 = 2131361851;
    public static int accessibility_custom_action_20 = 2131361836;
    public static int accessibility_custom_action_18 = 2131361833;
    public static int accessibility_custom_action_3 = 2131361846;
    public static int accessibility_custom_action_16 = 2131361831;
    public static int accessibility_custom_action_8 = 2131361853;
    public static int tag_accessibility_clickable_spans = 2131363090;
    public static int accessibility_custom_action_21 = 2131361837;
    public static int accessibility_custom_action_24 = 2131361840;
    public static int accessibility_custom_action_30 = 2131361847;
    public static int accessibility_custom_action_22 = 2131361838;
    public static int accessibility_custom_action_25 = 2131361841;
    public static int accessibility_custom_action_7 = 2131361852;
    public static int accessibility_custom_action_13 = 2131361828;
    public static int accessibility_custom_action_23 = 2131361839;
    public static int accessibility_custom_action_10 = 2131361825;
    public static int tag_accessibility_pane_title = 2131363092;
    public static int accessibility_custom_action_12 = 2131361827;
    public static int accessibility_custom_action_9 = 2131361854;
    public static int accessibility_custom_action_17 = 2131361832;
    public static int accessibility_custom_action_26 = 2131361842;
    public static int accessibility_custom_action_29 = 2131361845;
    public static int accessibility_custom_action_27 = 2131361843;
    public static int tag_accessibility_heading = 2131363091;
    public static int action_divider = 2131361911;
    public static int tag_accessibility_actions = 2131363089;
    public static int async = 2131362010;
    public static int dialog_button = 2131362182;
    public static int icon_group = 2131362384;
    public static int notification_background = 2131362667;
    public static int notification_main_column = 2131362668;
    public static int text = 2131363102;
    public static int time = 2131363124;
    public static int tag_unhandled_key_listeners = 2131363100;
    public static int tag_screen_reader_focusable = 2131363096;

}
