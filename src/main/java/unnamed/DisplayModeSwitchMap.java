/*
 * Builds a lookup table from each DisplayMode ordinal to a case number from 1 to 3. Each entry is
 * guarded by NoSuchFieldError, so a missing constant leaves its slot at 0.
 */
package unnamed;

public abstract class DisplayModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$DisplayMode;

    static {
        int[] is = new int[DisplayMode.values().length];
        try {
            is[DisplayMode.PRETTY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DisplayMode.DEBUG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[DisplayMode.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$DisplayMode = is;
    }
}
