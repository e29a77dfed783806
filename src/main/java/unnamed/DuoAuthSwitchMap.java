/*
 * Holds a table from each DuoAuthType constant's ordinal to a fixed case number, NONE 1 through
 * PUSH 6, and builds it once when the class loads. An ordinal with no assigned entry stays 0.
 */
package unnamed;

import com.api.core.backend.domain.models.requestModels.DuoAuthType;

public abstract class DuoAuthSwitchMap {
    public static final int[] $SwitchMap$com$api$core$backend$domain$models$requestModels$DuoAuthType;

    static {
        // Each store sits in its own try, so a constant missing at run time, which raises
        // NoSuchFieldError, skips only that entry.
        int[] map = new int[DuoAuthType.values().length];
        try {
            map[DuoAuthType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DuoAuthType.GOOGLE_AUTH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DuoAuthType.FB_MESSENGER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[DuoAuthType.SMS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[DuoAuthType.EMAIL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[DuoAuthType.PUSH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$api$core$backend$domain$models$requestModels$DuoAuthType = map;
    }
}
