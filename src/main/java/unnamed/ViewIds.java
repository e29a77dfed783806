/*
 * Static int view ids, gathered in one place and filled in three ways. Some fields have literal
 * initializers. Others are copied from R.id or AccountIds when the class initializes. The rest are
 * declared without a value and filled in by the static block at the end. Java runs these
 * initializers in textual order, so the static block runs last and wins wherever a field is
 * assigned twice. None of the fields is final, so any code can overwrite an id after
 * initialization, and every reader then sees the new value.
 */
package unnamed;

public abstract class ViewIds {
    /**
     * Literal ids fixed in this class; they must equal the real resource ids, or lookups made with
     * them fail.
     */
    public static int active_robot = 2131361945;
    public static int background = 2131362021;
    public static int btn_action = 2131362067;
    public static int checked = 2131362109;
    public static int cookie = 2131362140;
    public static int emailHint = 2131362266;
    public static int emailTextInputLayout = 2131362267;
    public static int hint_text = 2131362362;
    public static int icon = 2131362383;
    public static int item_description = 2131362485;
    public static int item_switch = 2131362496;
    public static int iv_icon = 2131362501;
    public static int label = 2131362504;
    public static int loadingProgressBarStub = 2131362529;
    public static int main_account_fragment = 2131362552;
    public static int main_platform_fragment = 2131362560;
    public static int main_robot_fragment = 2131362561;
    public static int main_support_fragment = 2131362563;
    public static int parameters = 2131362698;
    public static int progress_circular = 2131362816;
    public static int progress_container = 2131362817;
    public static int snackbar_button = 2131362997;
    public static int snackbar_icon = 2131362998;
    public static int snackbar_text = 2131362999;
    public static int title_with_switch_item = 2131363143;
    public static int tv_message = 2131363206;
    public static int tv_title = 2131363207;
    public static int unchecked = 2131363211;
    /**
     * Plain literal ids like the rest of this group.
     */
    public static int x = 2131363251;
    public static int y = 2131363254;
    public static int z = 2131363257;
    /** Views of the tutorial screen; read from the generated R. */
    public static int next_on_boarding_screen_button = R.id.next_on_boarding_screen_button;
    public static int tutorialBackButton = R.id.tutorialBackButton;
    public static int tutorialDotsIndicator = R.id.tutorialDotsIndicator;
    public static int tutorialPager = R.id.tutorialPager;
    public static int tutorialSkipButton = R.id.tutorialSkipButton;
    /**
     * This group has no initializer, so each field reads 0 until the static block runs. Nothing
     * outside class initialization sees that zero.
     */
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
    public static int main_container;
    public static int passiveBtn;
    public static int passive_btn;
    public static int rotatableAppBar;
    public static int spacer;
    public static int star_container;
    public static int subtitle;
    public static int text_view;
    public static int time;
    public static int title;
    /**
     * Copied from R.id at initialization, like the tutorial group.
     */
    public static int underline = R.id.underline;
    /** The trading indicator panel's views (AccountIds' values). */
    public static int maximum_profit_sub_title = AccountIds.maximum_profit_sub_title;
    public static int robot_trading_indicator_selection_info_container = AccountIds.robot_trading_indicator_selection_info_container;
    /** The risk management part's views (AccountIds' values). */
    public static int loss_limit_bottom_sub_title = AccountIds.loss_limit_bottom_sub_title;
    public static int loss_limit_currency_value = AccountIds.loss_limit_currency_value;
    public static int loss_limit_group = AccountIds.loss_limit_group;
    public static int loss_limit_not_activated_blocking_view = AccountIds.loss_limit_not_activated_blocking_view;
    public static int loss_limit_sub_title = AccountIds.loss_limit_sub_title;
    public static int loss_limit_switch = AccountIds.loss_limit_switch;
    public static int loss_limit_value = AccountIds.loss_limit_value;
    public static int loss_limit_value_holder = AccountIds.loss_limit_value_holder;
    /**
     * The maximum-profit ids also come from AccountIds and follow the same copy-once rule.
     */
    public static int maximum_profit_bottom_sub_title = AccountIds.maximum_profit_bottom_sub_title;
    public static int maximum_profit_currency_value = AccountIds.maximum_profit_currency_value;
    public static int maximum_profit_switch = AccountIds.maximum_profit_switch;
    public static int maximum_profit_value = AccountIds.maximum_profit_value;
    public static int maximum_profit_value_holder = AccountIds.maximum_profit_value_holder;
    public static int profit_limit_not_activated_blocking_view = AccountIds.profit_limit_not_activated_blocking_view;
    public static int profit_limit_shimmer_bottom_sub_title = AccountIds.profit_limit_shimmer_bottom_sub_title;
    public static int profit_limit_shimmer_layout = AccountIds.profit_limit_shimmer_layout;
    public static int robot_loss_limit_card_separator = AccountIds.robot_loss_limit_card_separator;
    public static int robot_profit_limit_card_separator = AccountIds.robot_profit_limit_card_separator;
    /**
     * Declared after the AccountIds group but filled in by the static block like the uninitialized
     * group.
     */
    public static int title_layout;

    static {
        // Assigns every field that was declared without a value, plus a few that already have one.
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
        // emailTextInputLayout already has this literal from its declaration; the value here
        // matches it, so this write changes nothing.
        ViewIds.emailTextInputLayout = 2131362267;
        // icon is assigned again with the same literal it was declared with.
        ViewIds.icon = 2131362383;
        ViewIds.main_container = 2131362553;
        ViewIds.passiveBtn = 2131362704;
        ViewIds.passive_btn = 2131362705;
        // progress_circular is reassigned with its declared value; the two numbers must change
        // together.
        ViewIds.progress_circular = 2131362816;
        ViewIds.rotatableAppBar = 2131362923;
        ViewIds.spacer = 2131363004;
        ViewIds.star_container = 2131363018;
        ViewIds.subtitle = 2131363081;
        ViewIds.text_view = 2131363116;
        ViewIds.time = 2131363124;
        ViewIds.title = 2131363135;
        // title_layout is the final assignment here and has no other source.
        ViewIds.title_layout = 2131363140;
    }
}
