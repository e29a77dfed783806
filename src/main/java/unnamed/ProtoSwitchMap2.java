/*
 * Maps the ordinal of each GeneratedMethod constant to a fixed case number from 1 to 7. The table
 * is filled once in the static initializer, and any ordinal without an entry stays 0.
 */
package unnamed;

// Ordinal lookup table for switches over ProtoMethodKind.
public abstract class ProtoSwitchMap2 {
    /**
     * Sized from GeneratedMethod.values(), so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$unnamed$ProtoMethodKind = new int[GeneratedMethod.values().length];

    static {
        // Each assignment has its own try, so a constant missing at run time (NoSuchFieldError)
        // skips only its own entry and leaves it 0.
        try {
            $SwitchMap$unnamed$ProtoMethodKind[GeneratedMethod.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoMethodKind[GeneratedMethod.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoMethodKind[GeneratedMethod.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoMethodKind[GeneratedMethod.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoMethodKind[GeneratedMethod.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoMethodKind[GeneratedMethod.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoMethodKind[GeneratedMethod.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
