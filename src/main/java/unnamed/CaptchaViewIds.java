package unnamed;

/**
 * View ids of the welcome-chat robot message view and the forgot-password screen; each field reads
 * the generated R, so the id always matches the inflated layout.
 */
public abstract class CaptchaViewIds {
    public static int bot_icon = R.id.bot_icon;
    public static int emailHint = R.id.emailHint;
    public static int emailTextInputLayout = R.id.emailTextInputLayout;
    public static int forgetPassEditText = R.id.forgetPassEditText;
    public static int forget_password_description_text = R.id.forget_password_description_text;
    public static int forgot_password_app_bar_layout = R.id.forgot_password_app_bar_layout;
    public static int forgot_password_reset_button = R.id.forgot_password_reset_button;
    public static int forgot_password_toolbar = R.id.forgot_password_toolbar;
    public static int loadingProgressBar = R.id.loadingProgressBar;
    public static int message_card = R.id.message_card;
    public static int message_text = R.id.message_text;
}
