/*
 * Holds named integer constants as public static fields that other code reads by name. The fields
 * are not final, so an assignment anywhere changes the value that every later reader sees. The
 * class as a whole follows no single numeric order, but several runs of related names take
 * consecutive values.
 */
package unnamed;

/**
 * Declared abstract, so it cannot be instantiated on its own; every member is static, so no
 * instance is needed.
 */
public abstract class IdResources3 {
    /**
     * Each value in the class differs from every other, so one number matches exactly one field
     * name.
     */
    public static int buttons_separator_container = 2131362076;
    public static int end = 2131362270;
    public static int full_screen_loading = 2131362343;
    public static int googleButtonFrame = 2131362349;
    /**
     * The eight login names from here through login_title take consecutive values, 2131362534 to
     * 2131362541, one per line.
     */
    public static int loginButton = 2131362534;
    public static int loginButtonFrame = 2131362535;
    public static int login_create_new_acc_button = 2131362536;
    public static int login_forgot_password_text_button = 2131362537;
    public static int login_header = 2131362538;
    public static int login_loading_frame = 2131362539;
    public static int login_loading_progress_bar = 2131362540;
    public static int login_title = 2131362541;
    /**
     * From here through registration_to_login_transition the values run consecutively from
     * 2131362852 to 2131362878, twenty-seven entries in declaration order.
     */
    public static int registrationButton = 2131362852;
    public static int registrationButtonFrame = 2131362853;
    public static int registration_agreement_check_box = 2131362854;
    public static int registration_agreement_container = 2131362855;
    public static int registration_agreement_text = 2131362856;
    public static int registration_and_login_barrier = 2131362857;
    public static int registration_and_login_blocking_view = 2131362858;
    public static int registration_and_login_button_separator_left = 2131362859;
    public static int registration_and_login_button_separator_or = 2131362860;
    public static int registration_and_login_button_separator_right = 2131362861;
    public static int registration_and_login_loading_frame = 2131362862;
    public static int registration_and_login_loading_progress_bar = 2131362863;
    public static int registration_and_login_root = 2131362864;
    public static int registration_and_login_slider = 2131362865;
    public static int registration_have_acc_button = 2131362866;
    public static int registration_header = 2131362867;
    public static int registration_loading_frame = 2131362868;
    public static int registration_loading_progress_bar = 2131362869;
    public static int registration_motion_container = 2131362870;
    public static int registration_soc_login_close_image_button = 2131362871;
    public static int registration_soc_login_loading_image = 2131362872;
    public static int registration_soc_login_loading_progress_bar = 2131362873;
    public static int registration_soc_login_loading_text = 2131362874;
    public static int registration_soc_login_logged_progress_bar = 2131362875;
    public static int registration_social_google_button = 2131362876;
    public static int registration_title = 2131362877;
    public static int registration_to_login_transition = 2131362878;
    /**
     * Values drop lower again here; the email, password and radio runs each climb by one per line,
     * for example 2131362265 to 2131362267 for the three email fields.
     */
    public static int emailEditText = 2131362265;
    public static int emailHint = 2131362266;
    public static int emailTextInputLayout = 2131362267;
    public static int passwordEditText = 2131362706;
    public static int passwordHint = 2131362707;
    public static int passwordTextInputLayout = 2131362708;
    public static int radio_btn_one = 2131362830;
    public static int radio_btn_three = 2131362831;
    public static int radio_btn_two = 2131362832;
    public static int radio_group = 2131362833;
    /**
     * start holds the largest value in the class, 2131363019.
     */
    public static int start = 2131363019;
}
