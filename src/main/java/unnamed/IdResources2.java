/*
 * Holds a flat table of named int ids as public static fields, read as IdResources2.name with no
 * instance needed. No code here reads or changes the fields; each gets its value from its
 * initializer once, when the class is initialized. Names run in ASCII order: capitals come before
 * lowercase, and the underscore comes after capitals but before lowercase. The values rise
 * strictly down that order, so no two fields share a value and a later name always has a larger
 * value. The values skip whole ranges, so the table is not one contiguous block of integers.
 */
package unnamed;

/**
 * Abstract, and declares no constructor, so it cannot be created with new and all access goes
 * through the static fields. None of the fields is final, so none is a compile-time constant. Each
 * read loads the current value at run time, any code with access can assign a field a new value,
 * and no field can be used as a case label in a switch statement.
 */
public abstract class IdResources2 {
    /**
     * The capitalized names come first because capital letters sort before lowercase in ASCII.
     * BOTTOM_END and BOTTOM_START take consecutive values, but NO_DEBUG is 12 above BOTTOM_START
     * (2131361806 minus 2131361794), so eleven values between them are not used by this table.
     */
    public static int BOTTOM_END = 2131361793;
    public static int BOTTOM_START = 2131361794;
    public static int NO_DEBUG = 2131361806;
    public static int SHOW_ALL = 2131361812;
    public static int SHOW_PATH = 2131361813;
    public static int SHOW_PROGRESS = 2131361814;
    public static int TOP_END = 2131361816;
    public static int TOP_START = 2131361817;
    /**
     * accelerate is the first lowercase name, 4 above TOP_START (2131361821 minus 2131361817).
     */
    public static int accelerate = 2131361821;
    public static int accessibility_action_clickable_span = 2131361822;
    /**
     * The 32 accessibility_custom_action fields fill the 32 consecutive values from 2131361823 to
     * 2131361854. They follow the string order of the suffix, not its numeric order: _1 is
     * 2131361824, then _10 through _19 take 2131361825 to 2131361834, and _2 comes only at
     * 2131361835. Adding the suffix to the _0 value gives the right field only for _0 and _1; for
     * example, 2131361823 plus 2 lands on _10, not _2.
     */
    public static int accessibility_custom_action_0 = 2131361823;
    public static int accessibility_custom_action_1 = 2131361824;
    public static int accessibility_custom_action_10 = 2131361825;
    public static int accessibility_custom_action_11 = 2131361826;
    public static int accessibility_custom_action_12 = 2131361827;
    public static int accessibility_custom_action_13 = 2131361828;
    public static int accessibility_custom_action_14 = 2131361829;
    public static int accessibility_custom_action_15 = 2131361830;
    public static int accessibility_custom_action_16 = 2131361831;
    public static int accessibility_custom_action_17 = 2131361832;
    public static int accessibility_custom_action_18 = 2131361833;
    public static int accessibility_custom_action_19 = 2131361834;
    public static int accessibility_custom_action_2 = 2131361835;
    public static int accessibility_custom_action_20 = 2131361836;
    public static int accessibility_custom_action_21 = 2131361837;
    public static int accessibility_custom_action_22 = 2131361838;
    public static int accessibility_custom_action_23 = 2131361839;
    public static int accessibility_custom_action_24 = 2131361840;
    public static int accessibility_custom_action_25 = 2131361841;
    public static int accessibility_custom_action_26 = 2131361842;
    public static int accessibility_custom_action_27 = 2131361843;
    public static int accessibility_custom_action_28 = 2131361844;
    public static int accessibility_custom_action_29 = 2131361845;
    /**
     * _3 at 2131361846 follows _29, and _30 and _31 come before _4, because the character '3'
     * sorts after '2' whatever follows it. The block ends with _9 at 2131361854, which is 40 below
     * action at 2131361894.
     */
    public static int accessibility_custom_action_3 = 2131361846;
    public static int accessibility_custom_action_30 = 2131361847;
    public static int accessibility_custom_action_31 = 2131361848;
    public static int accessibility_custom_action_4 = 2131361849;
    public static int accessibility_custom_action_5 = 2131361850;
    public static int accessibility_custom_action_6 = 2131361851;
    public static int accessibility_custom_action_7 = 2131361852;
    public static int accessibility_custom_action_8 = 2131361853;
    public static int accessibility_custom_action_9 = 2131361854;
    /**
     * action, actionDown, actionDownUp and actionUp sort before action_bar because capital letters
     * come before the underscore in ASCII. action_bar at 2131361900 is exactly one above actionUp
     * at 2131361899.
     */
    public static int action = 2131361894;
    public static int actionDown = 2131361897;
    public static int actionDownUp = 2131361898;
    public static int actionUp = 2131361899;
    public static int action_bar = 2131361900;
    public static int action_bar_activity_content = 2131361901;
    public static int action_bar_container = 2131361902;
    public static int action_bar_root = 2131361903;
    public static int action_bar_spinner = 2131361904;
    public static int action_bar_subtitle = 2131361905;
    public static int action_bar_title = 2131361906;
    /**
     * action_container is two above action_bar_title (2131361908 against 2131361906), so one value
     * between them is unused here.
     */
    public static int action_container = 2131361908;
    public static int action_context_bar = 2131361909;
    public static int action_copy = 2131361910;
    public static int action_divider = 2131361911;
    public static int action_download = 2131361912;
    public static int action_image = 2131361913;
    public static int action_menu_divider = 2131361914;
    public static int action_menu_presenter = 2131361915;
    public static int action_mode_bar = 2131361916;
    public static int action_mode_bar_stub = 2131361917;
    public static int action_mode_close_button = 2131361918;
    public static int action_text = 2131361919;
    public static int actions = 2131361920;
    /**
     * activity_chooser_view_content is 30 above actions (2131361950 minus 2131361920).
     */
    public static int activity_chooser_view_content = 2131361950;
    public static int add = 2131361951;
    public static int agentName = 2131361954;
    public static int alertTitle = 2131361955;
    public static int aligned = 2131361956;
    public static int allStates = 2131361958;
    public static int animateToEnd = 2131361969;
    public static int animateToStart = 2131361970;
    public static int antiClockwise = 2131361972;
    public static int anticipate = 2131361973;
    public static int appbar = 2131361976;
    public static int arc = 2131361977;
    public static int asConfigured = 2131361980;
    /**
     * async jumps 30 above asConfigured (2131362010 minus 2131361980), although the two names are
     * adjacent in sort order.
     */
    public static int async = 2131362010;
    public static int attachBtn = 2131362011;
    public static int auto = 2131362012;
    public static int autoComplete = 2131362013;
    public static int autoCompleteToEnd = 2131362014;
    public static int autoCompleteToStart = 2131362015;
    public static int avatar = 2131362020;
    public static int badge = 2131362023;
    public static int banner = 2131362024;
    public static int barrier = 2131362032;
    public static int baseline = 2131362034;
    public static int bestChoice = 2131362037;
    public static int blocking = 2131362044;
    public static int bottom = 2131362046;
    public static int bounce = 2131362058;
    public static int bubble = 2131362069;
    public static int button = 2131362070;
    public static int buttonPanel = 2131362071;
    public static int buttons = 2131362075;
    public static int callMeasure = 2131362078;
    public static int cancel_button = 2131362080;
    public static int cardView = 2131362082;
    public static int carryVelocity = 2131362086;
    public static int center = 2131362090;
    public static int centerCrop = 2131362091;
    public static int centerInside = 2131362092;
    public static int chain = 2131362096;
    public static int chain2 = 2131362097;
    public static int chat = 2131362104;
    public static int checkbox = 2131362107;
    public static int checked = 2131362109;
    public static int chronometer = 2131362110;
    public static int circle_center = 2131362111;
    public static int clear_text = 2131362112;
    public static int clockwise = 2131362115;
    public static int closest = 2131362118;
    public static int coil_request_manager = 2131362119;
    public static int compress = 2131362124;
    public static int confirm_button = 2131362125;
    public static int connectingView = 2131362126;
    public static int connectionRetry = 2131362128;
    public static int connectionState = 2131362129;
    public static int connectionStateName = 2131362130;
    public static int constraint = 2131362131;
    public static int contactFormPlaceholder = 2131362133;
    public static int container = 2131362134;
    public static int content = 2131362135;
    public static int contentPanel = 2131362136;
    public static int contiguous = 2131362137;
    public static int continuousVelocity = 2131362138;
    public static int controls = 2131362139;
    public static int coordinator = 2131362141;
    public static int cos = 2131362142;
    public static int counterclockwise = 2131362144;
    public static int cradle = 2131362145;
    public static int currentState = 2131362153;
    public static int custom = 2131362156;
    public static int customPanel = 2131362157;
    public static int cut = 2131362158;
    public static int dataBinding = 2131362162;
    public static int date_picker_actions = 2131362164;
    public static int decelerate = 2131362165;
    public static int decelerateAndComplete = 2131362166;
    public static int decor_content_parent = 2131362167;
    public static int default_activity_button = 2131362168;
    public static int deltaRelative = 2131362169;
    public static int description = 2131362175;
    public static int design_bottom_sheet = 2131362177;
    public static int design_menu_item_action_area = 2131362178;
    public static int design_menu_item_action_area_stub = 2131362179;
    public static int design_menu_item_text = 2131362180;
    public static int design_navigation_view = 2131362181;
    public static int dialog_button = 2131362182;
    /**
     * disjoint is 39 above dialog_button (2131362221 minus 2131362182).
     */
    public static int disjoint = 2131362221;
    public static int dragAnticlockwise = 2131362238;
    public static int dragClockwise = 2131362239;
    public static int dragDown = 2131362240;
    public static int dragEnd = 2131362241;
    public static int dragLeft = 2131362242;
    public static int dragRight = 2131362243;
    public static int dragStart = 2131362244;
    public static int dragUp = 2131362245;
    public static int dropdown_menu = 2131362246;
    public static int easeIn = 2131362256;
    public static int easeInOut = 2131362257;
    public static int easeOut = 2131362258;
    public static int east = 2131362259;
    public static int edit_query = 2131362261;
    public static int elastic = 2131362263;
    public static int embed = 2131362268;
    public static int end = 2131362270;
    public static int endToStart = 2131362271;
    public static int error = 2131362275;
    public static int expand_activities_button = 2131362279;
    public static int expanded_menu = 2131362280;
    public static int fade = 2131362282;
    public static int fileName = 2131362301;
    public static int fill = 2131362302;
    public static int filled = 2131362305;
    public static int fitCenter = 2131362306;
    public static int fitEnd = 2131362307;
    public static int fitStart = 2131362308;
    public static int fitXY = 2131362310;
    public static int fixed = 2131362311;
    public static int flip = 2131362312;
    public static int floating = 2131362313;
    public static int forever = 2131362321;
    public static int fragment_container_view_tag = 2131362336;
    public static int frost = 2131362342;
    public static int fullscreen_header = 2131362344;
    public static int ghost_view = 2131362345;
    public static int ghost_view_holder = 2131362346;
    public static int gone = 2131362348;
    public static int group_divider = 2131362352;
    public static int header_title = 2131362358;
    public static int home = 2131362363;
    public static int honorRequest = 2131362365;
    public static int horizontal_only = 2131362369;
    public static int icon = 2131362383;
    public static int icon_group = 2131362384;
    public static int ignore = 2131362388;
    public static int ignoreRequest = 2131362389;
    public static int image = 2131362390;
    public static int imageView = 2131362391;
    public static int immediateStop = 2131362393;
    public static int included = 2131362395;
    public static int indeterminate = 2131362398;
    /**
     * info sits 60 above indeterminate (2131362458 minus 2131362398).
     */
    public static int info = 2131362458;
    public static int inputText = 2131362459;
    public static int invisible = 2131362478;
    public static int inward = 2131362479;
    public static int italic = 2131362483;
    /**
     * item_touch_helper_previous_elevation is 16 above italic (2131362499 minus 2131362483).
     */
    public static int item_touch_helper_previous_elevation = 2131362499;
    public static int jumpToEnd = 2131362502;
    public static int jumpToStart = 2131362503;
    public static int label = 2131362504;
    public static int labeled = 2131362505;
    public static int layout = 2131362514;
    public static int left = 2131362516;
    public static int leftToRight = 2131362517;
    /**
     * line1 and line3 take consecutive values, 2131362522 and 2131362523, with no field named
     * line2 between them.
     */
    public static int line1 = 2131362522;
    public static int line3 = 2131362523;
    public static int linear = 2131362524;
    public static int listMode = 2131362525;
    public static int list_item = 2131362526;
    public static int markwon_drawables_scheduler = 2131362565;
    public static int markwon_drawables_scheduler_last_text_hashcode = 2131362566;
    public static int marquee = 2131362567;
    public static int masked = 2131362568;
    public static int match_constraint = 2131362569;
    public static int match_parent = 2131362571;
    /**
     * The material_clock fields are not consecutive: material_clock_face is two above
     * material_clock_display (2131362575 against 2131362573), and material_clock_hand follows it
     * at 2131362576.
     */
    public static int material_clock_display = 2131362573;
    public static int material_clock_face = 2131362575;
    public static int material_clock_hand = 2131362576;
    public static int material_clock_period_am_button = 2131362578;
    public static int material_clock_period_pm_button = 2131362579;
    public static int material_clock_period_toggle = 2131362580;
    public static int material_hour_text_input = 2131362581;
    public static int material_hour_tv = 2131362582;
    public static int material_label = 2131362583;
    public static int material_minute_text_input = 2131362584;
    public static int material_minute_tv = 2131362585;
    public static int material_textinput_timepicker = 2131362586;
    public static int material_timepicker_cancel_button = 2131362587;
    public static int material_timepicker_container = 2131362588;
    public static int material_timepicker_mode_button = 2131362589;
    public static int material_timepicker_ok_button = 2131362590;
    public static int material_timepicker_view = 2131362591;
    public static int material_value_index = 2131362592;
    public static int matrix = 2131362593;
    public static int mediaContainer = 2131362601;
    public static int message = 2131362603;
    public static int messageContainer = 2131362606;
    public static int middle = 2131362611;
    public static int mini = 2131362612;
    /**
     * From month_grid at 2131362613 through mtrl_view_tag_bottom_padding at 2131362642, the 30
     * fields take 30 consecutive values. In ASCII order month sorts before motion, which sorts
     * before mtrl.
     */
    public static int month_grid = 2131362613;
    public static int month_navigation_bar = 2131362614;
    public static int month_navigation_fragment_toggle = 2131362615;
    public static int month_navigation_next = 2131362616;
    public static int month_navigation_previous = 2131362617;
    public static int month_title = 2131362618;
    public static int motion_base = 2131362619;
    public static int mtrl_anchor_parent = 2131362620;
    public static int mtrl_calendar_day_selector_frame = 2131362621;
    public static int mtrl_calendar_days_of_week = 2131362622;
    public static int mtrl_calendar_frame = 2131362623;
    public static int mtrl_calendar_main_pane = 2131362624;
    public static int mtrl_calendar_months = 2131362625;
    public static int mtrl_calendar_selection_frame = 2131362626;
    public static int mtrl_calendar_text_input_frame = 2131362627;
    public static int mtrl_calendar_year_selector_frame = 2131362628;
    public static int mtrl_card_checked_layer_id = 2131362629;
    public static int mtrl_child_content_container = 2131362630;
    public static int mtrl_internal_children_alpha_tag = 2131362631;
    public static int mtrl_motion_snapshot_view = 2131362632;
    public static int mtrl_picker_fullscreen = 2131362633;
    public static int mtrl_picker_header = 2131362634;
    public static int mtrl_picker_header_selection_text = 2131362635;
    public static int mtrl_picker_header_title_and_selection = 2131362636;
    public static int mtrl_picker_header_toggle = 2131362637;
    public static int mtrl_picker_text_input_date = 2131362638;
    public static int mtrl_picker_text_input_range_end = 2131362639;
    public static int mtrl_picker_text_input_range_start = 2131362640;
    public static int mtrl_picker_title_text = 2131362641;
    public static int mtrl_view_tag_bottom_padding = 2131362642;
    public static int multiply = 2131362645;
    /**
     * The seven navigation_bar_item and navigation_header fields take the consecutive values
     * 2131362646 to 2131362652.
     */
    public static int navigation_bar_item_active_indicator_view = 2131362646;
    public static int navigation_bar_item_icon_container = 2131362647;
    public static int navigation_bar_item_icon_view = 2131362648;
    public static int navigation_bar_item_labels_group = 2131362649;
    public static int navigation_bar_item_large_label_view = 2131362650;
    public static int navigation_bar_item_small_label_view = 2131362651;
    public static int navigation_header_container = 2131362652;
    public static int neverCompleteToEnd = 2131362657;
    public static int neverCompleteToStart = 2131362658;
    public static int noState = 2131362662;
    public static int none = 2131362664;
    public static int normal = 2131362665;
    public static int north = 2131362666;
    /**
     * The three notification_ fields take the consecutive values 2131362667 to 2131362669.
     */
    public static int notification_background = 2131362667;
    public static int notification_main_column = 2131362668;
    public static int notification_main_column_container = 2131362669;
    public static int off = 2131362671;
    public static int offline = 2131362672;
    public static int on = 2131362675;
    public static int onAttachStateChangeListener = 2131362676;
    public static int onDateChanged = 2131362677;
    public static int outline = 2131362692;
    public static int outward = 2131362693;
    public static int overshoot = 2131362694;
    public static int packed = 2131362695;
    public static int parallax = 2131362697;
    public static int parent = 2131362700;
    public static int parentPanel = 2131362701;
    public static int parentRelative = 2131362702;
    public static int parent_matrix = 2131362703;
    public static int password_toggle = 2131362709;
    public static int path = 2131362710;
    public static int pathRelative = 2131362711;
    public static int percent = 2131362713;
    public static int picture = 2131362714;
    public static int pin = 2131362715;
    public static int placeholder = 2131362716;
    public static int position = 2131362740;
    public static int postLayout = 2131362741;
    /**
     * progress is 43 above pressed (2131362814 minus 2131362771).
     */
    public static int pressed = 2131362771;
    public static int progress = 2131362814;
    public static int progressBar = 2131362815;
    public static int progress_circular = 2131362816;
    public static int progress_horizontal = 2131362819;
    public static int radio = 2131362829;
    public static int rectangles = 2131362848;
    public static int recyclerView = 2131362850;
    public static int reverseSawtooth = 2131362882;
    public static int right = 2131362884;
    public static int rightToLeft = 2131362885;
    public static int right_icon = 2131362886;
    public static int right_side = 2131362887;
    public static int rounded = 2131362925;
    public static int row_index_key = 2131362926;
    public static int save_non_transition_alpha = 2131362927;
    public static int save_overlay_view = 2131362928;
    public static int sawtooth = 2131362929;
    public static int scale = 2131362930;
    public static int screen = 2131362933;
    public static int scrollIndicatorDown = 2131362935;
    public static int scrollIndicatorUp = 2131362936;
    public static int scrollView = 2131362937;
    public static int scrollable = 2131362938;
    public static int search_badge = 2131362939;
    public static int search_bar = 2131362940;
    public static int search_button = 2131362942;
    public static int search_close_btn = 2131362943;
    public static int search_edit_frame = 2131362944;
    public static int search_go_btn = 2131362945;
    public static int search_mag_icon = 2131362946;
    public static int search_plate = 2131362947;
    public static int search_src_text = 2131362948;
    public static int search_voice_btn = 2131362962;
    public static int select_dialog_listview = 2131362964;
    public static int selected = 2131362970;
    public static int selection_type = 2131362971;
    public static int sendBtn = 2131362972;
    public static int sendUserInfo = 2131362973;
    public static int sharedValueSet = 2131362982;
    public static int sharedValueUnset = 2131362983;
    public static int shortcut = 2131362984;
    public static int sin = 2131362991;
    public static int skipped = 2131362994;
    public static int slide = 2131362995;
    public static int snackbar_action = 2131362996;
    public static int snackbar_text = 2131362999;
    public static int south = 2131363003;
    public static int spacer = 2131363004;
    public static int special_effects_controller_view_tag = 2131363005;
    public static int spline = 2131363007;
    public static int split_action_bar = 2131363008;
    public static int spread = 2131363009;
    public static int spread_inside = 2131363010;
    public static int spring = 2131363011;
    public static int square = 2131363013;
    public static int src_atop = 2131363014;
    public static int src_in = 2131363015;
    public static int src_over = 2131363016;
    public static int standard = 2131363017;
    public static int start = 2131363019;
    public static int startHorizontal = 2131363021;
    public static int startToEnd = 2131363022;
    public static int startVertical = 2131363023;
    public static int staticLayout = 2131363026;
    public static int staticPostLayout = 2131363027;
    public static int status = 2131363028;
    public static int statusContainer = 2131363029;
    public static int stop = 2131363034;
    public static int stretch = 2131363055;
    public static int submenuarrow = 2131363079;
    public static int submit_area = 2131363080;
    /**
     * tabMode at 2131363088, the thirteen tag_ fields at 2131363089 to 2131363101, and text at
     * 2131363102 form one unbroken run of 15 values.
     */
    public static int tabMode = 2131363088;
    public static int tag_accessibility_actions = 2131363089;
    public static int tag_accessibility_clickable_spans = 2131363090;
    public static int tag_accessibility_heading = 2131363091;
    public static int tag_accessibility_pane_title = 2131363092;
    public static int tag_on_apply_window_listener = 2131363093;
    public static int tag_on_receive_content_listener = 2131363094;
    public static int tag_on_receive_content_mime_types = 2131363095;
    public static int tag_screen_reader_focusable = 2131363096;
    public static int tag_state_description = 2131363097;
    public static int tag_transition_group = 2131363098;
    public static int tag_unhandled_key_event_manager = 2131363099;
    public static int tag_unhandled_key_listeners = 2131363100;
    public static int tag_window_insets_animation_callback = 2131363101;
    public static int text = 2131363102;
    /**
     * text2 is two above text (2131363104 against 2131363102). It sorts before textSpacerNoButtons
     * because the digit '2' comes before capital letters in ASCII.
     */
    public static int text2 = 2131363104;
    public static int textSpacerNoButtons = 2131363106;
    public static int textSpacerNoTitle = 2131363107;
    public static int textWatcher = 2131363110;
    /**
     * The text_input_ names sort before the textinput_ names because the underscore (95) comes
     * before 'i' (105). textinput_counter is 4 above text_input_start_icon (2131363117 minus
     * 2131363113), and the six textinput_ fields then take consecutive values up to 2131363122.
     */
    public static int text_input_end_icon = 2131363111;
    public static int text_input_error_icon = 2131363112;
    public static int text_input_start_icon = 2131363113;
    public static int textinput_counter = 2131363117;
    public static int textinput_error = 2131363118;
    public static int textinput_helper_text = 2131363119;
    public static int textinput_placeholder = 2131363120;
    public static int textinput_prefix_text = 2131363121;
    public static int textinput_suffix_text = 2131363122;
    public static int time = 2131363124;
    public static int title = 2131363135;
    public static int titleDividerNoCustom = 2131363136;
    public static int title_template = 2131363141;
    public static int toolbar = 2131363145;
    public static int top = 2131363146;
    public static int topPanel = 2131363147;
    public static int touch_outside = 2131363151;
    /**
     * The first four transition_ fields take 2131363187 to 2131363190. transition_transform skips
     * two values and lands at 2131363193.
     */
    public static int transition_current_scene = 2131363187;
    public static int transition_layout_save = 2131363188;
    public static int transition_position = 2131363189;
    public static int transition_scene_layoutid_cache = 2131363190;
    public static int transition_transform = 2131363193;
    public static int triangle = 2131363194;
    public static int unchecked = 2131363211;
    public static int uniform = 2131363213;
    public static int unlabeled = 2131363214;
    public static int up = 2131363215;
    public static int uploadState = 2131363216;
    public static int userEmail = 2131363219;
    public static int userName = 2131363220;
    public static int userPhone = 2131363221;
    public static int vertical_only = 2131363226;
    public static int view_offset_helper = 2131363228;
    public static int view_transition = 2131363230;
    /**
     * The four view_tree_ fields take the consecutive values 2131363231 to 2131363234.
     */
    public static int view_tree_lifecycle_owner = 2131363231;
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131363232;
    public static int view_tree_saved_state_registry_owner = 2131363233;
    public static int view_tree_view_model_store_owner = 2131363234;
    public static int visible = 2131363235;
    public static int visible_removing_fragment_view_tag = 2131363236;
    public static int welcome = 2131363241;
    public static int west = 2131363242;
    public static int with_icon = 2131363245;
    public static int withinBounds = 2131363246;
    public static int wrap = 2131363248;
    public static int wrap_content = 2131363249;
    public static int wrap_content_constrained = 2131363250;
    /**
     * x_left and x_right close the table. x_right holds the largest value, 2131363253, which is
     * 1460 above BOTTOM_END's 2131361793, so the table's 464 fields are spread over a span of 1461
     * integers.
     */
    public static int x_left = 2131363252;
    public static int x_right = 2131363253;
}
