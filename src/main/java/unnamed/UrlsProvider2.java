package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Every getter returns a String; only resolve takes a continuation. A second version of the
 * app-URLs interface under other member names; the web screens use {@link UrlsProvider}, which AppUrls
 * implements.
 */
public interface UrlsProvider2 {
    /**
     * Takes a continuation, so this is a suspending call whose Object return carries the result or
     * a suspension.
     */
    public Object resolve(Continuation continuation);

    public String getTitle();

    public String getSocialLoginText();

    public String getTermsText();

    public String getRegisterText();

    public String getSubtitle();

    public String getForgotPasswordText();

    public String getAgreementText();

    public String getSignInText();

    public String getDescription();

    public String getLinkText();

    public String getButtonText();

    public String getHeaderText();

    public String getCancelText();

    public String getFooterText();

    public String getEmailLabel();

    public String getErrorMessage();

    public String getPasswordLabel();

    public String getHelpText();

    public String getSignUpText();

    public String getConfirmText();

    public String getHint();

    public String getLoginText();
}
