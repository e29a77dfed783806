package unnamed;

// Таблица соответствия порядковых номеров enum для switch
public abstract class KindSwitchMap {
    /**
     * Indexed by HeaderKind ordinal. A zero entry means the switch has no case for that constant.
     */
    public static final int[] $SwitchMap$unnamed$HeaderKind;

    static {
        int[] is = new int[HeaderKind.values().length];
        // Catching NoSuchFieldError keeps the table usable if a constant is missing at runtime;
        // that slot stays 0.
        try {
            is[HeaderKind.MULTIFILE_CLASS_PART.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[HeaderKind.FILE_FACADE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$HeaderKind = is;
    }
}
