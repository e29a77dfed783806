/*
 * Maps Lottie RenderMode ordinals to case numbers 1 to 3 for switches over that enum. A constant
 * missing at run time is skipped through NoSuchFieldError and leaves 0, which matches no case.
 */
package unnamed;

import com.airbnb.lottie.RenderMode;

public abstract class RenderModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$RenderMode = new int[RenderMode.values().length];

    static {
        try {
            $SwitchMap$unnamed$RenderMode[RenderMode.HARDWARE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$RenderMode[RenderMode.SOFTWARE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$RenderMode[RenderMode.AUTOMATIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
