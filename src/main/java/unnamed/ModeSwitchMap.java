/*
 * Maps Precision and AccountMode constants, by ordinal, to case numbers counted from 1, so a
 * switch on an int can dispatch on them. Any ordinal left unset keeps the value 0.
 */
package unnamed;

import coil.size.Precision;

public abstract class ModeSwitchMap {

    public static final int[] $SwitchMap$unnamed$Precision = new int[Precision.values().length];

    static {
        $SwitchMap$unnamed$Precision[Precision.EXACT.ordinal()] = 1;
        $SwitchMap$unnamed$Precision[Precision.INEXACT.ordinal()] = 2;
        $SwitchMap$unnamed$Precision[Precision.AUTOMATIC.ordinal()] = 3;
    }

    public static final int[] $SwitchMap$unnamed$AccountMode;

    static {
        int[] iArr = new int[AccountMode.values().length];
        // If this constant does not exist, NoSuchFieldError leaves its slot at 0 instead of
        // failing class initialization, and the other constant still gets its number.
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
