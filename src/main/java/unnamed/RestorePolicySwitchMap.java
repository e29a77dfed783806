package unnamed;

public abstract class RestorePolicySwitchMap {
    /**
     * Indexed by enum ordinal; unmapped constants stay 0, which a switch treats as default.
     */
    public static final int[] $SwitchMap$unnamed$RestorePolicy = new int[RestorePolicy.values().length];

    static {
        try {
            $SwitchMap$unnamed$RestorePolicy[RestorePolicy.PREVENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$RestorePolicy[RestorePolicy.PREVENT_WHEN_EMPTY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
