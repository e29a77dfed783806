/*
 * Turns OpeningState ordinals into the case numbers 1 to 5 that switch statements over this enum
 * use. A slot left at 0 means the constant is not mapped.
 */
package unnamed;

public abstract class LoadStateSwitchMap {
    public static final int[] $SwitchMap$unnamed$OpeningState;

    static {
        int[] map = new int[OpeningState.values().length];
        // Each NoSuchFieldError is caught on its own, so a constant missing at run time leaves its
        // slot at 0 and the remaining constants still get mapped.
        try {
            map[OpeningState.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[OpeningState.OPENING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[OpeningState.DELAYED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[OpeningState.OPENING_DELAYED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[OpeningState.DONE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$OpeningState = map;
    }
}
