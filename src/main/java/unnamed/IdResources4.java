/*
 * Holds fixed int values under descriptive names as public static fields of an abstract class that
 * has no methods. None of the fields is final, so any code can overwrite a value, and every later
 * reader then sees the new value.
 */
package unnamed;

public abstract class IdResources4 {
    /**
     * The values rise strictly in the order the fields are listed, which is also the alphabetical
     * order of their names, so no two fields share a value.
     */
    public static int actionButtonContainer = 2131361896;
    /**
     * The nineteen activation_* fields take consecutive values, 2131361921 through 2131361939.
     */
    public static int activation_big_stories_recycler = 2131361921;
    public static int activation_email_error_label = 2131361922;
    public static int activation_password_error_label = 2131361923;
    public static int activation_step_description_description = 2131361924;
    public static int activation_step_description_illustration = 2131361925;
    public static int activation_step_description_title = 2131361926;
    public static int activation_stories_recycler_item_container = 2131361927;
    public static int activation_stories_recycler_item_image = 2131361928;
    public static int activation_stories_recycler_item_name = 2131361929;
    public static int activation_top_steps_first_circle = 2131361930;
    public static int activation_top_steps_first_to_second_progress = 2131361931;
    public static int activation_top_steps_inner_circle = 2131361932;
    public static int activation_top_steps_middle_circle = 2131361933;
    public static int activation_top_steps_outer_circle = 2131361934;
    public static int activation_top_steps_second_circle = 2131361935;
    public static int activation_top_steps_second_to_third_progress = 2131361936;
    public static int activation_top_steps_step_name = 2131361937;
    public static int activation_top_steps_step_number = 2131361938;
    public static int activation_top_steps_third_circle = 2131361939;
    public static int app_bar_layout = 2131361975;
    public static int bigStoriesContainer = 2131362042;
    public static int checked = 2131362109;
    public static int create_an_account_button = 2131362147;
    public static int emailEditText = 2131362265;
    public static int emailTextInputLayout = 2131362267;
    public static int fragment_change_language_toolbar = 2131362334;
    public static int licenceCheckBox = 2131362520;
    public static int passwordEditText = 2131362706;
    public static int passwordTextInputLayout = 2131362708;
    public static int radio_group = 2131362833;
    /**
     * The eight re_registration_* fields take consecutive values, 2131362836 through 2131362843.
     */
    public static int re_registration_app_bar_layout = 2131362836;
    public static int re_registration_blocking_view = 2131362837;
    public static int re_registration_frame_container = 2131362838;
    public static int re_registration_loading_spin_kit_view = 2131362839;
    public static int re_registration_registration_button = 2131362840;
    public static int re_registration_root = 2131362841;
    public static int re_registration_title = 2131362842;
    public static int re_registration_toolbar = 2131362843;
    public static int registrationAgreementText = 2131362851;
    public static int stepDescriptionContainer = 2131363031;
    public static int topStepsContainer = 2131363148;
    public static int unchecked = 2131363211;
}
