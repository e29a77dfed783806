/*
 * Holds static int identifiers named for screens and views: authorization, captcha, duo auth,
 * forgot password and have-account fragments, plus chat parts such as group, robot, start and user
 * message views and a welcome chat fragment. Like the chart fields, they are plain mutable
 * statics.
 */
package unnamed;

public abstract class CaptchaLayouts {
    public static int authorization_fragment = 2131558451;
    public static int captcha_fragment = 2131558468;
    public static int duo_auth_fragment = 2131558508;
    public static int feature_item_view = 2131558511;
    public static int forgot_password_fragment = 2131558513;
    public static int group_item_view = 2131558530;
    /**
     * Group and start messages each have a numbered pair of scene ids, 1 and 2, declared beside
     * their single view id.
     */
    public static int group_message_scene_1 = 2131558531;
    public static int group_message_scene_2 = 2131558532;
    public static int group_message_view = 2131558533;
    public static int robot_features_view = 2131558662;
    public static int robot_message_view = 2131558678;
    public static int robot_message_view_holder = 2131558679;
    public static int select_have_account_fragment = 2131558683;
    public static int start_message_scene_1 = 2131558687;
    public static int start_message_scene_2 = 2131558688;
    public static int start_message_view = 2131558689;
    public static int user_message_view = 2131558713;
    public static int user_question_view = 2131558714;
    public static int welcome_chat_fragment = 2131558717;
}
