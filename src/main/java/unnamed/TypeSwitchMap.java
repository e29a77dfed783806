package unnamed;

// Maps XbVariant constants to the case numbers used by switch statements over them.
public abstract class TypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$XbVariant;

    static {
        int[] map = new int[ProviderKind.values().length];
        // Each entry is guarded, so a constant missing at runtime leaves its slot at 0. A switch
        // then falls to default instead of failing class initialisation.
        try {
            map[ProviderKind.XB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProviderKind.XB_STUB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$XbVariant = map;
    }
}
