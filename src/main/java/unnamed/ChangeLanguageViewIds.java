package unnamed;

/**
 * View ids of the language screen (fragment_change_language: its app bar, toolbar, list and save
 * button) and of its rows (item_language: the flag, the name, the separator); each field reads the
 * generated R, so the id always matches the inflated layout.
 */
public abstract class ChangeLanguageViewIds {
    public static int fragment_change_language_app_bar_layout = R.id.fragment_change_language_app_bar_layout;
    public static int fragment_change_language_recycler = R.id.fragment_change_language_recycler;
    public static int fragment_change_language_toolbar = R.id.fragment_change_language_toolbar;
    public static int fragment_change_save_btn = R.id.fragment_change_save_btn;
    public static int language_icon = R.id.language_icon;
    public static int language_name = R.id.language_name;
    public static int language_separator = R.id.language_separator;
}
