/*
 * Names each app screen and pairs it with the label that getValue returns. Most labels are the
 * constant's name written in camel case, but a few use spaced words, such as "Indicator details"
 * and "Welcome chat". getEntries returns a single list built in the static block, in declaration
 * order.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;

public enum ScreenName {
  REGISTRATION_AND_LOGIN("RegistrationAndLogin"),
  SELECT_HAVE_ACCOUNT("SelectHaveAccount"),
  FORGET_PASSWORD("ForgetPassword"),
  DUO_AUTH("DuoAuth"),
  CHANGE_LANGUAGE("ChangeLanguage"),
  TUTORIAL("Tutorial"),
  LAUNCH_APP("LaunchApp"),
  PLATFORM("Platform"),
  DEPOSIT("Deposit"),
  ROBOT("Robot"),
  TRADING_ASSETS("TradingAssets"),
  TIME_SELECTIONS("TimeSelections"),
  ACCOUNT_SELECTION("AccountSelection"),
  ACCOUNT("Account"),
  SUPPORT("Support"),
  KNOWLEDGE_BASE("KnowledgeBase"),
  CHAT("Chat"),
  ACTIVATION("Activation"),
  STORIES("Stories"),
  SETTINGS("Settings"),
  VPN_INSTRUCTION("VpnInstruction"),
  BOT_TERMS_AND_CONDITIONS("BotTermsAndConditions"),
  BOT_PRIVACY_POLICY("BotPrivacyPolicy"),
  PLATFORM_TERMS_AND_CONDITIONS("PlatformTermsAndConditions"),
  PLATFORM_PRIVACY_POLICY("PlatformPrivacyPolicy"),
  PLATFORM_PUBLIC_OFFER("PlatformPublicOffer"),
  WITHDRAW("Withdraw"),
  PROFILE("Profile"),
  ACCOUNT_VERIFICATION("AccountVerification"),
  RE_REGISTRATION("ReRegistration"),
  /**
   * These three labels, like WELCOME_CHAT's, contain spaces, unlike the camel-case labels
   * elsewhere.
   */
  INDICATOR_DETAILS("Indicator details"),
  INDICATOR_MANUAL_CONFIG("Indicator manual config"),
  INDICATORS_UNLOCK("Indicators unlock"),
  STRATEGY_SELECTION("StrategySelection"),
  STRATEGY_INSTRUCTION("StrategyInstruction"),
  INSTRUCTION("Instruction"), 
  TRADING_HISTORY("TradingHistory"),
  VIEW_PAGER_BOTTOM_SHEET("ViewPagerBottomSheet"),
  BET_CONFIRMATION("BetConfirmation"),
  STOP_CONFIRMATION("StopConfirmation"),
  PROFIT_LIMIT_WITH_ACTIVATION_BOTTOM_SHEET("ProfitLimitWithActivationBottomSheet"),
  WINS_IN_ROW_BOTTOM_SHEET("WinsInRowBottomSheet"),
  STUB_ONBOARDING("StubOnboarding"),
  STUB_GAME("StubGame"),
  STUB_RESULTS("StubResults"),
  WELCOME_CHAT("Welcome chat"),
  REGISTRATION("Registration"),
  LOGIN("Login"),
  POST_ONBOARDING("PostOnboarding"),
  POST_ONBOARDING_CHART("PostOnboardingChart");

  /**
   * Filled in the static block, which runs after every constant exists, so values() sees all
   * fifty.
   */
  private static final EnumEntries entries;
  @NotNull
  private final String value;

  static {
    entries = EnumEntriesSupport.enumEntries(values());
  }

  /**
   * Stores the label unchanged; nothing here checks that labels are distinct.
   */
  ScreenName(String value) {
    this.value = value;
  }

  @NotNull
  public static EnumEntries getEntries() {
    return entries;
  }

  /**
   * Returns the label given at declaration, e.g. "Indicator details" for INDICATOR_DETAILS, not
   * the constant's name().
   */
  @NotNull
  public final String getValue() {
    return this.value;
  }
}
