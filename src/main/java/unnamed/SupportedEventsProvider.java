/*
 * Returns eleven LanguageModel values inherited from LanguageList as an ArrayList, in the fixed
 * order listed here rather than in field-name order.
 */
package unnamed;

import java.util.ArrayList;

public final class SupportedEventsProvider extends LanguageList {
    @Override
    public final ArrayList getSupportedEvents() {
        return ArrayUtils.arrayListOf(new LanguageModel[]{firstLanguage, fourthLanguage, secondLanguage, tenthLanguage, thirdLanguage, seventhLanguage, fifthLanguage, sixthLanguage, ninthLanguage, eighthLanguage, eleventhLanguage});
    }
}
