package unnamed;

import android.text.SpannableString;
import android.text.SpannedString;
import kotlin.jvm.functions.Function0;

public interface HighlightedAgreementProvider {


    /**
     * All five arguments share one type, so their order is unchecked.
     */
    SpannedString createTermsText(Function0<?> tosUrl, Function0<?> privacyUrl, Function0<?> termsUrl, Function0<?> period, Function0<?> autorenewUrl);

    /** The screen's title with the platform name put in and highlighted. */
    SpannableString formatTitle(String text);

    /** The auth screens' title ({@link #formatTitle}) under the name they call it by. */
    default SpannableString highlight(String text) {
        return formatTitle(text);
    }

    /** The registration screen's consent text ({@link #createTermsText}) under the name it calls it by. */
    default SpannedString buildClickableText(Function0<?> tosUrl, Function0<?> privacyUrl, Function0<?> termsUrl, Function0<?> period, Function0<?> autorenewUrl) {
        return createTermsText(tosUrl, privacyUrl, termsUrl, period, autorenewUrl);
    }
}
