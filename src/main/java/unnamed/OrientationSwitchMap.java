/*
 * Maps each LayoutOrientation ordinal to a case number for switch statements: VERTICAL is 1,
 * HORIZONTAL is 2, and any other ordinal stays 0.
 */
package unnamed;

public abstract class OrientationSwitchMap {
    public static final int[] $SwitchMap$unnamed$LayoutOrientation = new int[LayoutOrientation.values().length];

    static {
        try {
            // Swallowing NoSuchFieldError leaves an absent constant's slot at 0 instead of failing
            // class loading.
            $SwitchMap$unnamed$LayoutOrientation[LayoutOrientation.VERTICAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LayoutOrientation[LayoutOrientation.HORIZONTAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
