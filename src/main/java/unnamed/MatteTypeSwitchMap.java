package unnamed;

import com.airbnb.lottie.model.layer.Layer.MatteType;

/**
 * Maps lottie's layer MatteType ordinals to the case numbers used by a switch.
 */
public abstract class MatteTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$UpdateMode = new int[MatteType.values().length];

    static {
        // A slot left at 0 means no case matches. A missing constant raises NoSuchFieldError,
        // which is caught so the other slots still get filled.
        try {
            $SwitchMap$unnamed$UpdateMode[MatteType.ADD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$UpdateMode[MatteType.INVERT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
