package unnamed;

import android.text.SpannableString;
import android.text.SpannedString;

public interface HighlightedAgreementProvider {


    /**
     * All five arguments share one type, so their order is unchecked.
     */
    SpannedString createTermsText(ActionLambda tosUrl, ActionLambda privacyUrl, ActionLambda termsUrl, ActionLambda period, ActionLambda autorenewUrl);

    /** The screen's title with the platform name put in and highlighted. */
    SpannableString formatTitle(String text);

    /** The auth screens' title ({@link #formatTitle}) under the name they call it by. */
    default SpannableString highlight(String text) {
        return formatTitle(text);
    }
}
