/*
 * Builds a lookup table from ProviderKind ordinals to fixed case numbers 1 to 15, so that code can
 * switch on those stable numbers instead of on raw ordinals. The table is filled once during class
 * initialization and is then shared through a static field. Each entry is set in its own try
 * block. If a constant is missing, NoSuchFieldError is caught, that slot keeps its default of 0
 * and the remaining entries are still filled.
 */
package unnamed;

public abstract class ProviderKindSwitchMap {
    public static final int[] $SwitchMap$unnamed$ProviderKind;

    static {
        // The array is sized to every current constant, so any kind not listed below maps to 0.
        // For example, with sixteen constants, the sixteenth would read 0.
        int[] map = new int[ProviderKind.values().length];
        try {
            // For example, if BB has ordinal 4, then map[4] becomes 1.
            map[ProviderKind.BB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProviderKind.BB_STUB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProviderKind.EB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProviderKind.EB_STUB.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProviderKind.IQ.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProviderKind.IQ_STUB.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProviderKind.QB.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProviderKind.QB_STUB.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProviderKind.OB.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProviderKind.OB_STUB.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProviderKind.OB_HUAWEI.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProviderKind.PB.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProviderKind.PB_STUB.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProviderKind.XB.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProviderKind.XB_STUB.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        // The table is published only after every entry has been attempted.
        $SwitchMap$unnamed$ProviderKind = map;
    }
}
