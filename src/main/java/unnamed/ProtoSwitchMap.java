/*
 * Builds a table from GeneratedMethod constants to the case numbers 1 to 7, so that a switch over
 * the enum uses these fixed numbers instead of ordinals.
 */
package unnamed;

// Maps MessageMethod ordinals to switch case numbers
public abstract class ProtoSwitchMap {
    /**
     * The array is sized to the enum's constant count when the class initializes; any entry not
     * assigned below stays 0, which matches no case.
     */
    public static final int[] SWITCH_MAP = new int[GeneratedMethod.values().length];

    static {
        // Each assignment is guarded on its own, so a constant missing at runtime throws
        // NoSuchFieldError for that entry only and the others are still filled.
        try {
            SWITCH_MAP[GeneratedMethod.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[GeneratedMethod.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[GeneratedMethod.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[GeneratedMethod.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[GeneratedMethod.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[GeneratedMethod.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[GeneratedMethod.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
