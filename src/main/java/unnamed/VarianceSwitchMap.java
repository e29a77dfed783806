/*
 * Builds, once at class load, a table that switch statements index by KVariance ordinal to get
 * case numbers 1 to 3. An ordinal with no entry stays 0.
 */
package unnamed;

import kotlin.reflect.KVariance;

// Maps Variance ordinals to switch case numbers.
public abstract class VarianceSwitchMap {
    public static final int[] $SwitchMap$unnamed$Variance;

    static {
        int[] map = new int[KVariance.values().length];
        // Each entry is guarded on its own. A constant missing at runtime throws NoSuchFieldError,
        // which leaves only that slot at 0.
        try {
            map[KVariance.INVARIANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[KVariance.IN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[KVariance.OUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Variance = map;
    }
}
