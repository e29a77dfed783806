/*
 * Holds named int constants for elements of a support screen, such as FAQ sections, issue
 * categories, popular questions, tutorials and a chat surface, read by callers as static fields.
 * The fields are not final, so any code can reassign a value at runtime, and every reader then
 * sees the new value. Names run in alphabetical order and the values strictly increase with them,
 * so no two names share a value.
 */
package unnamed;

public abstract class SupportViewIds {
    public static int arrow = 2131361978;
    public static int button = 2131362070;
    public static int button_spacer = 2131362073;
    public static int categories_list_shimmer = 2131362087;
    public static int category_icon = 2131362088;
    public static int category_item_text = 2131362089;
    public static int chat_root = 2131362105;
    public static int chat_with_support_surface_container = 2131362106;
    /**
     * The four crisp_chat_with_support_surface fields have consecutive values, one each for
     * caption, counter, image container and title.
     */
    public static int crisp_chat_with_support_surface_caption = 2131362148;
    public static int crisp_chat_with_support_surface_counter = 2131362149;
    public static int crisp_chat_with_support_surface_image_container = 2131362150;
    public static int crisp_chat_with_support_surface_title = 2131362151;
    public static int description = 2131362175;
    public static int description_spacer = 2131362176;
    public static int divider = 2131362222;
    public static int faq_item_text = 2131362283;
    /**
     * Each FAQ part (account, deposit/withdraw, robots, trading) has an icon, an item placeholder
     * and a title field, and these twelve values run consecutively from here.
     */
    public static int faq_part_account_icon = 2131362284;
    public static int faq_part_account_item_placeholder = 2131362285;
    public static int faq_part_account_title = 2131362286;
    public static int faq_part_deposit_withdraw_icon = 2131362287;
    public static int faq_part_deposit_withdraw_item_placeholder = 2131362288;
    public static int faq_part_deposit_withdraw_title = 2131362289;
    public static int faq_part_robots_icon = 2131362290;
    public static int faq_part_robots_item_placeholder = 2131362291;
    public static int faq_part_robots_title = 2131362292;
    public static int faq_part_trading_icon = 2131362293;
    public static int faq_part_trading_item_placeholder = 2131362294;
    public static int faq_part_trading_title = 2131362295;
    public static int faq_title = 2131362296;
    public static int highest_item = 2131362361;
    public static int how_can_we_help_title = 2131362370;
    public static int how_robot_work_item = 2131362371;
    public static int how_to_trade_item = 2131362372;
    public static int icon = 2131362383;
    public static int indicator = 2131362400;
    public static int issue_categories_part_title = 2131362481;
    public static int issue_categories_recycler = 2131362482;
    public static int item_support_viewpager_container = 2131362495;
    public static int need_help_caption = 2131362653;
    public static int need_help_title = 2131362654;
    public static int popular_question_icon = 2131362736;
    public static int popular_question_item_text = 2131362737;
    public static int popular_questions_recycler = 2131362738;
    public static int popular_questions_title = 2131362739;
    public static int question_list_shimmer = 2131362826;
    /**
     * The five support placeholder fields take consecutive values, one per section: FAQ, issue
     * categories, need help, popular questions and tutorials.
     */
    public static int support_faq_placeholder = 2131363083;
    public static int support_issue_categories_placeholder = 2131363084;
    public static int support_need_help_placeholder = 2131363085;
    public static int support_popular_questions_placeholder = 2131363086;
    public static int support_tutorials_placeholder = 2131363087;
    public static int title = 2131363135;
    public static int title_icon_container = 2131363137;
    public static int tutorial_itemsr = 2131363203;
    public static int tutorials_title = 2131363205;
    public static int view_all_text = 2131363227;
}
