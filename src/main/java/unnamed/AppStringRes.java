package unnamed;

/**
 * App-level strings: the app and platform names, the platform download prompt and the terms and
 * privacy link texts; each field reads the generated R.
 */
public abstract class AppStringRes {
    public static int app_name = R.string.app_name;
    public static int download_platform_tittle = R.string.download_platform_tittle;
    public static int platform_name = R.string.platform_name;
    public static int platform_soother_button_title_download_app = R.string.platform_soother_button_title_download_app;
    public static int platform_soother_button_title_open_app = R.string.platform_soother_button_title_open_app;
    public static int platform_soother_sub_title = R.string.platform_soother_sub_title;
    public static int privacy_policy_our_side = R.string.privacy_policy_our_side;
    public static int terms_and_conditions_our_side = R.string.terms_and_conditions_our_side;
}
