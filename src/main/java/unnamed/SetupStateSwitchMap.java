/*
 * Maps each SetupState ordinal to a switch case number from 1 to 4, leaving any other ordinal at
 * 0.
 */
package unnamed;

public abstract class SetupStateSwitchMap {

    public static final int[] $SwitchMap$unnamed$SetupState = new int[SetupState.values().length];

    static {
        // A constant missing at run time raises NoSuchFieldError, which is caught so its slot
        // stays 0 and class setup still completes.
        try {
            $SwitchMap$unnamed$SetupState[SetupState.UNDEFINED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$SetupState[SetupState.SETUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$SetupState[SetupState.MOVING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$SetupState[SetupState.FINISHED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }

}
