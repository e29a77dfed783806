/*
 * Maps WriteMode ordinals to case numbers 1 to 3 so that a switch can branch on them.
 */
package unnamed;

import kotlinx.serialization.json.internal.WriteMode;

public abstract class EnumSwitchMap {
    // Lookup table from ContainerKind ordinals to switch case numbers.
    public static final int[] $SwitchMap$unnamed$ContainerKind;

    static {
        // The table is sized by the runtime count of WriteMode values, so unlisted constants stay
        // 0; each store is guarded, so a constant missing at runtime leaves its slot 0 instead of
        // failing class loading.
        int[] map = new int[WriteMode.values().length];
        try {
            map[WriteMode.LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[WriteMode.MAP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[WriteMode.POLY_OBJ.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ContainerKind = map;
    }
}
