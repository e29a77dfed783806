/*
 * Maps each paging LoadType ordinal to a fixed case number (PREPEND 1, APPEND 2, REFRESH 3) so a
 * switch can branch on stable ints; any unmapped ordinal stays 0.
 */
package unnamed;

import androidx.paging.LoadType;

public abstract class LoadTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$PagingLoadType;

    static {
        int[] ordinals = new int[LoadType.values().length];
        try {
            // Each constant is guarded on its own, so if one is missing at runtime, class loading
            // still succeeds and only that slot stays 0.
            ordinals[LoadType.PREPEND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoadType.APPEND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoadType.REFRESH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$PagingLoadType = ordinals;
    }
}
