/*
 * Assigns fixed case numbers to SupportQuestionType ordinals (ACCOUNT_ACTIVATION 1, TRADING 2,
 * DEPOSIT_WITHDRAW 3, VERIFICATION 4), so switches branch on constants independently of
 * declaration order.
 */
package unnamed;

import com.api.core.backend.domain.models.responseModels.SupportQuestionType;

/**
 * Ordinal lookup table used by switches over {@link SupportQuestionType}.
 */
public abstract class SupportQuestionTypeSwitchMap {
    public static final int[] $SwitchMap$com$api$core$backend$domain$models$responseModels$SupportQuestionType;

    static {
        // The table is filled in a local array and assigned to the static field only after all
        // four entries are attempted. A constant missing at run time is skipped, and its slot
        // stays 0.
        int[] ordinals = new int[SupportQuestionType.values().length];
        try {
            ordinals[SupportQuestionType.ACCOUNT_ACTIVATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SupportQuestionType.TRADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SupportQuestionType.DEPOSIT_WITHDRAW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SupportQuestionType.VERIFICATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$api$core$backend$domain$models$responseModels$SupportQuestionType = ordinals;
    }
}
