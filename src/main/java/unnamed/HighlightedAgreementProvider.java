package unnamed;

import android.text.SpannableString;
import android.text.SpannedString;

public interface HighlightedAgreementProvider {


    /**
     * All five arguments share one type, so their order is unchecked.
     */
    SpannedString format(ClickActionReference tosUrl, ClickActionReference privacyUrl, ClickActionReference termsUrl, ClickActionReference period, ClickActionReference autorenewUrl);

    SpannableString toSpannable(String text);
}
