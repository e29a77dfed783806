/*
 * Gives each screen constant a fixed display text, read through getText, which can differ from the
 * constant's own name. getEntries returns every constant in declaration order as one EnumEntries
 * list, built once when the class loads.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;

public enum ScreenLabel {
    LAUNCH("Launch"),
    INTRO("Intro"),
    ONBOARDING("Onboarding"),
    LOADING("Loading"),
    LANGUAGE("Language"),
    REGISTRATION("Registration"),
    LOGIN("Login"),
    FORGOT_PASSWORD("Forgot password"),
    VPN("VPN"),
    PLATFORM("Platform"),
    TUTORIAL("Tutorial"),
    ROBOT("Robot"),
    TRADING("Trading"),
    WV_DEPOSIT("WV Deposit"),
    ACCOUNT("Account"),
    FAQ("FAQ"),
    DIALOGS("Dialogs"),
    NOTIFICATION("Notification"),
    PUSH("Push"),
    WEB_VIEW_IQ("WebViewIQBot"),
    SELECTION("Selection"),
    ACTIVATION("Activation"),
    PROMOCODE("Promocode"),
    STORIES("Stories"),
    INSTRUCTION("Instruction"),
    TERMS("Terms"),
    WV_WITHDRAW("WV Withdraw"),
    WV_VERIFICATION("WV Verefication"),
    TRANSITION("Transition"),
    WEB_VIEW("WV"),
    PUSHES("Pushes"),
    FIREBASE("Firebase"),
    AB("AB"),
    CRM("CRM"),
    RATE_US_SCREEN("Rate us Screen"),
    RATE("Rate"),
    ONE_SIGNAL("One Signal"),
    BANNER("Banner"),
    POSTONBOARDING("Postonboarding"),
    CHART("Chart");

    /**
     * Built once from values() at class load, so every call to getEntries returns this same shared
     * list rather than a new array.
     */
    private static final EnumEntries<ScreenLabel> entries = EnumEntriesSupport.entriesOf(values());

    /**
     * Gson maps this field to the JSON name "text".
     */
    @com.google.gson.annotations.SerializedName("text")
    @NotNull
    private final String text;

    /**
     * Each constant passes its display text here, for example WEB_VIEW_IQ gets "WebViewIQBot" and
     * WEB_VIEW gets "WV".
     */
    private ScreenLabel(String str) {
        this.text = str;
    }

    @NotNull
    public static EnumEntries<ScreenLabel> getEntries() {
        return entries;
    }

    @NotNull
    public final String getText() {
        return this.text;
    }
}
