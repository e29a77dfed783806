package unnamed;

import androidx.paging.LoadType;

// Ordinal-to-case tables for switches over LoadType and BlockState
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$LoadType;
    public static final int[] $SwitchMap$unnamed$BlockState;

    static {
        // Ordinals left unset stay 0, which matches no case, so those values take the default
        // branch.
        int[] loadTypeCases = new int[LoadType.values().length];
        try {
            loadTypeCases[LoadType.REFRESH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LoadType = loadTypeCases;
        int[] blockStateCases = new int[BlockState.values().length];
        try {
            blockStateCases[BlockState.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            blockStateCases[BlockState.REQUIRES_REFRESH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            blockStateCases[BlockState.UNBLOCKED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$BlockState = blockStateCases;
    }
}
