package unnamed;

/**
 * Maps account-mode ordinals to case numbers starting at 1; 0 means a mode with no case.
 */
public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$AccountMode;

    static {
        int[] iArr = new int[AccountMode.values().length];
        // Each entry is guarded so a mode missing at run time leaves its slot at 0 instead of
        // failing class loading.
        try {
            iArr[AccountMode.DEMO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AccountMode.REAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$AccountMode = iArr;
    }
}
