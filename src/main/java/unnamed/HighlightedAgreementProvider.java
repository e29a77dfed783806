package unnamed;

import android.text.SpannableString;
import android.text.SpannedString;

public interface HighlightedAgreementProvider {


    /**
     * All five arguments share one type, so their order is unchecked.
     */
    SpannedString format(ActionLambda tosUrl, ActionLambda privacyUrl, ActionLambda termsUrl, ActionLambda period, ActionLambda autorenewUrl);

    SpannableString toSpannable(String text);
}
