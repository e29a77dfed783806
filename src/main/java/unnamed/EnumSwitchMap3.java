/*
 * Builds three lookup tables, one each for Modality, OverrideCompatibilityResult and
 * OverridabilityResult. Each table is indexed by the enum's ordinal and gives a small case number
 * starting at 1, so code can switch on plain ints. A constant that is never assigned keeps the
 * entry 0. The static block fills the tables once, when the class is first used.
 */
package unnamed;

public abstract class EnumSwitchMap3 {
    /**
     * Sizing each table by values().length makes every ordinal a valid index, even if the enum's
     * order differs at run time.
     */
    public static final int[] $SwitchMap$unnamed$Modality = new int[Modality.values().length];
    public static final int[] $SwitchMap$unnamed$OverrideCompatibilityResult;
    public static final int[] $SwitchMap$unnamed$OverridabilityResult;

    static {
        // Each entry is set in its own try, so a constant missing at run time raises
        // NoSuchFieldError, which skips only that entry and leaves it 0.
        try {
            $SwitchMap$unnamed$Modality[Modality.FINAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Modality[Modality.SEALED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Modality[Modality.OPEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Modality[Modality.ABSTRACT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$OverrideCompatibilityResult = new int[OverrideCompatibilityResult.values().length];
        try {
            $SwitchMap$unnamed$OverrideCompatibilityResult[OverrideCompatibilityResult.OVERRIDABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$OverrideCompatibilityResult[OverrideCompatibilityResult.CONFLICT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$OverrideCompatibilityResult[OverrideCompatibilityResult.INCOMPATIBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // OverridabilityResult has a fourth case that the similar OverrideCompatibilityResult
        // table lacks: UNKNOWN maps to 4.
        $SwitchMap$unnamed$OverridabilityResult = new int[OverridabilityResult.values().length];
        try {
            $SwitchMap$unnamed$OverridabilityResult[OverridabilityResult.OVERRIDABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$OverridabilityResult[OverridabilityResult.CONFLICT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$OverridabilityResult[OverridabilityResult.INCOMPATIBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$OverridabilityResult[OverridabilityResult.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
