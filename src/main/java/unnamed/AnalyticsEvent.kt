/*
 * Names the program's analytics events: each event holds the name sent to the reporters and an
 * optional category, and the known events are shared instances kept as static fields of the
 * companion. Callers pick a constant, may derive a categorised variant from it, and pass it on.
 * toString and toStr both return the bare name, while equality, that of a data class, compares the
 * name and the category together. The two type aliases below are this same class under other
 * names, so a value of any one of them is accepted wherever the others are expected.
 */
package unnamed

/**
 * An analytics event: its name as sent to the reporters ([text]) and an optional category whose text
 * is appended when events are deduplicated per day. The known events are the constants below; their
 * text is the constant's name in lower case.
 */
data class AnalyticsEvent(
    val text: String,
    val category: Category? = null,
) {
    /** The category of an event, e.g. a screen or a dialog group. */
    data class Category(val text: String)

    /** The input field an error event refers to. */
    enum class Field(val text: String) {
        /**
         * Each entry carries its own text rather than relying on its enum name, so renaming an
         * entry does not change what is reported; for the three entries present the text is the
         * entry name in lower case, e.g. EMAIL gives "email".
         */
        EMAIL("email"),
        PASSWORD("password"),
        FIELD("field"),
    }

    /** The name under which the event is sent. */
    fun toStr(): String = text

    /**
     * Returns only the name and drops the category, so string templates and concatenation print
     * the bare name: AnalyticsEvent("quiz") and AnalyticsEvent("quiz", Category("x")) both print
     * "quiz", yet they are not equal, because the data class's equals and hashCode include the
     * category. Maps or sets keyed by the event object keep the two apart, while anything keyed by
     * the printed string merges them.
     */
    override fun toString(): String = text

    companion object {
        @JvmField val AB_REQUEST_ERROR = AnalyticsEvent("ab_request_error")
        @JvmField val ACCOUNT_CREATE = AnalyticsEvent("account_create")
        @JvmField val ACTIVATION_ACCOUNT_SHOW = AnalyticsEvent("activation_account_show")
        @JvmField val ACTIVATION_ERROR = AnalyticsEvent("activation_error")
        @JvmField val ASSET_LIST_IS_EMPTY = AnalyticsEvent("asset_list_is_empty")
        /**
         * Some names, such as this one and NO, are plain words rather than a screen or action;
         * they are still separate events, told apart from the others only by their text.
         */
        @JvmField val CHANGED = AnalyticsEvent("changed")
        @JvmField val CHAT_CONTINUE = AnalyticsEvent("chat_continue")
        @JvmField val CHAT_GROUP_FIRST = AnalyticsEvent("chat_group_first")
        @JvmField val CHAT_GROUP_SECOND = AnalyticsEvent("chat_group_second")
        @JvmField val CHAT_GROUP_THIRD = AnalyticsEvent("chat_group_third")
        @JvmField val CHAT_START = AnalyticsEvent("chat_start")
        @JvmField val DIALOG_STOP_ROBOT = AnalyticsEvent("dialog_stop_robot")
        @JvmField val DURATION = AnalyticsEvent("duration")
        @JvmField val ERROR_LOGIN = AnalyticsEvent("error_login")
        @JvmField val ERROR_REGISTRATION = AnalyticsEvent("error_registration")
        @JvmField val ERROR_TRADING = AnalyticsEvent("error_trading")
        @JvmField val FINISHED_LOADING = AnalyticsEvent("finished_loading")
        @JvmField val FTD = AnalyticsEvent("ftd")
        @JvmField val GO_TO_INSTALL_PLATFORM_APP = AnalyticsEvent("go_to_install_platform_app")
        @JvmField val GO_TO_INSTALL_VPN = AnalyticsEvent("go_to_install_vpn")
        @JvmField val HAVE_ACCOUNT_ACTION = AnalyticsEvent("have_account_action")
        @JvmField val HOW_ROBOT_WORKS_BANNER_CLICK = AnalyticsEvent("how_robot_works_banner_click")
        @JvmField val HOW_ROBOT_WORKS_BANNER_SHOW = AnalyticsEvent("how_robot_works_banner_show")
        @JvmField val ID_COPIED = AnalyticsEvent("id_copied")
        @JvmField val INDICATOR = AnalyticsEvent("indicator")
        @JvmField val INDICATORS_SCREEN_SHOW = AnalyticsEvent("indicators_screen_show")
        @JvmField val INDICATORS_SUMMARY = AnalyticsEvent("indicators_summary")
        @JvmField val INITIAL_AMOUNT = AnalyticsEvent("initial_amount")
        @JvmField val IN_APP_TG_SUBSCRIBE_BTN_CLICK = AnalyticsEvent("in_app_tg_subscribe_btn_click")
        @JvmField val LOGIN_WRONG_ACCOUNT = AnalyticsEvent("login_wrong_account")
        @JvmField val LOGIN_WRONG_ACCOUNT_TIME = AnalyticsEvent("login_wrong_account_time")
        @JvmField val LOGOUT = AnalyticsEvent("logout")
        @JvmField val LOSE_DEMO = AnalyticsEvent("lose_demo")
        @JvmField val LOSE_LIMIT = AnalyticsEvent("lose_limit")
        @JvmField val LOSE_REAL = AnalyticsEvent("lose_real")
        @JvmField val LOW_MEMORY = AnalyticsEvent("low_memory")
        @JvmField val MAKE_DEPOSIT_BUTTON_CLICK = AnalyticsEvent("make_deposit_button_click")
        @JvmField val NEW_VERSION_SCREEN = AnalyticsEvent("new_version_screen")
        @JvmField val NO = AnalyticsEvent("no")
        @JvmField val NOTIFICATION_CLICK = AnalyticsEvent("notification_click")
        @JvmField val OPEN_APP = AnalyticsEvent("open_app")
        @JvmField val OPEN_INSTRUCTION = AnalyticsEvent("open_instruction")
        @JvmField val OPEN_PRIVACY_POLICY = AnalyticsEvent("open_privacy_policy")
        @JvmField val OPEN_PUSH = AnalyticsEvent("open_push")
        @JvmField val OPEN_STORIES = AnalyticsEvent("open_stories")
        @JvmField val POPULAR_QUESTION_CLICK = AnalyticsEvent("popular_question_click")
        @JvmField val POSTONBOARDING_CLOSE_TRY = AnalyticsEvent("postonboarding_close_try")
        @JvmField val POSTONBOARDING_DOWN_BTN_CLICK = AnalyticsEvent("postonboarding_down_btn_click")
        @JvmField val POSTONBOARDING_FINISHED = AnalyticsEvent("postonboarding_finished")
        @JvmField val POSTONBOARDING_NEXT_BTN_CLICK = AnalyticsEvent("postonboarding_next_btn_click")
        @JvmField val POSTONBOARDING_ONE_ACCOUNT = AnalyticsEvent("postonboarding_one_account")
        @JvmField val POSTONBOARDING_STARTED = AnalyticsEvent("postonboarding_started")
        @JvmField val POSTONBOARDING_START_TRADING_CLICK = AnalyticsEvent("postonboarding_start_trading_click")
        @JvmField val POSTONBOARDING_UP_BTN_CLICK = AnalyticsEvent("postonboarding_up_btn_click")
        @JvmField val POSTONBOARDING_WAIT_END = AnalyticsEvent("postonboarding_wait_end")
        @JvmField val POSTONBOARDING_WHAT_IS_TRADING = AnalyticsEvent("postonboarding_what_is_trading")
        @JvmField val POSTONBOARDING_YOU_CAN_TRADE = AnalyticsEvent("postonboarding_you_can_trade")
        @JvmField val QUIZ = AnalyticsEvent("quiz")
        @JvmField val RATE_US_SCREEN_SHOW = AnalyticsEvent("rate_us_screen_show")
        @JvmField val RECOMMENDED_DEPOSIT_CURRENCY_NOT_FOUND = AnalyticsEvent("recommended_deposit_currency_not_found")
        @JvmField val SCREEN_LOGIN = AnalyticsEvent("screen_login")
        @JvmField val SCREEN_REGISTRATION = AnalyticsEvent("screen_registration")
        @JvmField val SCREEN_VPN = AnalyticsEvent("screen_vpn")
        @JvmField val SCREEN_WV_DEPOSIT = AnalyticsEvent("screen_wv_deposit")
        @JvmField val SCREEN_WV_WITHDRAW = AnalyticsEvent("screen_wv_withdraw")
        @JvmField val SEND_PUSH = AnalyticsEvent("send_push")
        @JvmField val SESSION_START = AnalyticsEvent("session_start")
        @JvmField val SHOW_DETAILS_INDICATORS = AnalyticsEvent("show_details_indicators")
        @JvmField val SHOW_ON_CHART = AnalyticsEvent("show_on_chart")
        @JvmField val SLIDES_PASSED = AnalyticsEvent("slides_passed")
        @JvmField val SLIDE_CLOSE = AnalyticsEvent("slide_close")
        @JvmField val SLIDE_SHOW = AnalyticsEvent("slide_show")
        /**
         * The START_ and STOP_ events come in demo and real pairs with distinct texts, so a report
         * under one account's name never counts toward the other's.
         */
        @JvmField val START_DEMO = AnalyticsEvent("start_demo")
        @JvmField val START_REAL = AnalyticsEvent("start_real")
        @JvmField val STOP_DEMO = AnalyticsEvent("stop_demo")
        @JvmField val STOP_REAL = AnalyticsEvent("stop_real")
        @JvmField val STORIES_DONE = AnalyticsEvent("stories_done")
        @JvmField val SUCCESS_FORGOT_PASSWORD = AnalyticsEvent("success_forgot_password")
        @JvmField val SUCCESS_LOGIN = AnalyticsEvent("success_login")
        @JvmField val SUCCESS_REGISTRATION = AnalyticsEvent("success_registration")
        @JvmField val TRADING_ASSET = AnalyticsEvent("trading_asset")
        @JvmField val VIEW_ALL_CLICK = AnalyticsEvent("view_all_click")
        @JvmField val WEB_VIEW_ERROR = AnalyticsEvent("web_view_error")
        @JvmField val WEB_VIEW_RELOADED = AnalyticsEvent("web_view_reloaded")
        @JvmField val WIN_DEMO_LIMIT = AnalyticsEvent("win_demo_limit")
        @JvmField val WIN_PROFIT_FILTER = AnalyticsEvent("win_profit_filter")
        @JvmField val YOU_HAVE_EARNED_SHOW = AnalyticsEvent("you_have_earned_show")
        /**
         * The constants are kept in ASCII order of their names, with underscore sorting after
         * letters (INITIAL_AMOUNT before IN_APP_TG_SUBSCRIBE_BTN_CLICK, SLIDES_PASSED before
         * SLIDE_CLOSE); a new event placed by that rule keeps the list easy to scan. No two
         * constants share a text, so each reported name maps back to exactly one constant.
         */
        @JvmField val ZOOM_CLICK = AnalyticsEvent("zoom_click")
    }
}

/** The analytics events, under the name the main activity reports them by. */
typealias ReporterEvent = AnalyticsEvent

/** The events under the name the registration presenter picks its error event by (ERROR_REGISTRATION). */
typealias ErrorEventType = AnalyticsEvent
