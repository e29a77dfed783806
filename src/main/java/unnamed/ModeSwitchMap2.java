package unnamed;

// Maps Variance ordinals to switch case numbers.
public abstract class ModeSwitchMap2 {
    public static final int[] $SwitchMap$unnamed$Variance;

    static {
        // Unassigned slots stay 0, which matches no case number.
        int[] map = new int[Variance.values().length];
        try {
            map[Variance.INVARIANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Variance.IN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Variance.OUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Variance = map;
    }
}
