package unnamed;

public abstract class ModeSwitchMap {

    /**
     * The array is indexed by Precision ordinal and gives each constant a switch label from 1 to
     * 3.
     */
    public static final int[] $SwitchMap$unnamed$Precision = new int[Precision.values().length];

    static {
        $SwitchMap$unnamed$Precision[Precision.EXACT.ordinal()] = 1;
        $SwitchMap$unnamed$Precision[Precision.INEXACT.ordinal()] = 2;
        $SwitchMap$unnamed$Precision[Precision.AUTOMATIC.ordinal()] = 3;
    }
}
