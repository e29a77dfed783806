/*
 * Maps each ParseState ordinal to a switch case number: LITERAL_STATE 1, START_STATE 2,
 * DEFAULT_VAL_STATE 3, others 0; each guarded entry is skipped if its constant is missing.
 */
package unnamed;

public abstract class EnumStateSwitchMap {
    public static final int[] $SwitchMap$unnamed$ParseState = new int[ParseState.values().length];

    static {
        try {
            $SwitchMap$unnamed$ParseState[ParseState.LITERAL_STATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ParseState[ParseState.START_STATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ParseState[ParseState.DEFAULT_VAL_STATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
