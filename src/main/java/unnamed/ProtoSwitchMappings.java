/*
 * Switch lookup table that maps the ordinal of each GeneratedMethod constant to a fixed case
 * number from 1 to 7, so a switch on the enum uses stable case values even if the enum's order
 * changes. Each store is guarded, so a constant missing at run time is skipped and does not fail
 * class initialization.
 */
package unnamed;

public abstract class ProtoSwitchMappings {
    /**
     * Sized by the enum's constant count. Slots for constants that are not mapped stay 0, which
     * matches no case.
     */
    public static final int[] $SwitchMap$unnamed$MessageOperation = new int[GeneratedMethod.values().length];

    static {
        try {
            $SwitchMap$unnamed$MessageOperation[GeneratedMethod.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$MessageOperation[GeneratedMethod.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$MessageOperation[GeneratedMethod.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$MessageOperation[GeneratedMethod.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$MessageOperation[GeneratedMethod.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$MessageOperation[GeneratedMethod.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$MessageOperation[GeneratedMethod.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
