package unnamed;

public abstract class LoadTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$PagingLoadType;

    static {
        // Built in a local array and published only once fully filled.
        int[] ordinals = new int[PagingLoadType.values().length];
        try {
            ordinals[PagingLoadType.PREPEND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PagingLoadType.APPEND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PagingLoadType.REFRESH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$PagingLoadType = ordinals;
    }
}
