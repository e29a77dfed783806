package unnamed;

/**
 * View id constants, one static int per view name, set once when the class loads.
 */
public abstract class ViewIds {
    public static int active_btn;
    public static int active_btn_layout;
    public static int button_view;
    public static int checkbox;
    public static int checkbox_text;
    public static int close_icon;
    public static int cut_end;
    public static int cut_start;
    public static int disclaimer;
    public static int disclaimer_separator;
    public static int dotted_view;
    public static int edittext;
    public static int emailTextInputLayout;
    public static int icon;
    public static int main_container;
    public static int passiveBtn;
    public static int passive_btn;
    public static int progress_circular;
    public static int rotatableAppBar;
    public static int spacer;
    public static int star_container;
    public static int subtitle;
    public static int text_view;
    public static int time;
    public static int title;
    public static int title_layout;

    static {
        ViewIds.active_btn = 2131361943;
        ViewIds.active_btn_layout = 2131361944;
        ViewIds.button_view = 2131362074;
        ViewIds.checkbox = 2131362107;
        ViewIds.checkbox_text = 2131362108;
        ViewIds.close_icon = 2131362116;
        ViewIds.cut_end = 2131362159;
        ViewIds.cut_start = 2131362160;
        ViewIds.disclaimer = 2131362219;
        ViewIds.disclaimer_separator = 2131362220;
        ViewIds.dotted_view = 2131362236;
        ViewIds.edittext = 2131362262;
        ViewIds.emailTextInputLayout = 2131362267;
        ViewIds.icon = 2131362383;
        ViewIds.main_container = 2131362553;
        ViewIds.passiveBtn = 2131362704;
        ViewIds.passive_btn = 2131362705;
        ViewIds.progress_circular = 2131362816;
        ViewIds.rotatableAppBar = 2131362923;
        ViewIds.spacer = 2131363004;
        ViewIds.star_container = 2131363018;
        ViewIds.subtitle = 2131363081;
        ViewIds.text_view = 2131363116;
        ViewIds.time = 2131363124;
        ViewIds.title = 2131363135;
        ViewIds.title_layout = 2131363140;
    }
}
