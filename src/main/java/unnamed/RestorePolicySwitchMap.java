/*
 * Maps the RecyclerView adapter StateRestorationPolicy ordinals for PREVENT to 1 and
 * PREVENT_WHEN_EMPTY to 2; ALLOW is not mapped and stays 0.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RestorePolicySwitchMap {
    public static final int[] $SwitchMap$unnamed$RestorePolicy = new int[RecyclerView.Adapter.StateRestorationPolicy.values().length];

    static {
        // Each entry is guarded separately, so a constant missing at runtime leaves its slot 0
        // instead of failing class initialization.
        try {
            $SwitchMap$unnamed$RestorePolicy[RecyclerView.Adapter.StateRestorationPolicy.PREVENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$RestorePolicy[RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
