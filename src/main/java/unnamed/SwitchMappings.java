package unnamed;

/**
 * Maps enum ordinals to case numbers starting at 1. Any slot left unset stays 0, which no case
 * uses.
 */
public abstract class SwitchMappings {
    public static final int[] $SwitchMap$unnamed$MessageChannel = new int[MessageChannel.values().length];
    public static final int[] $SwitchMap$unnamed$AttributionType;

    static {
        // Each entry has its own try, so a constant missing at runtime leaves only its slot at 0.
        try {
            $SwitchMap$unnamed$MessageChannel[MessageChannel.IAM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$MessageChannel[MessageChannel.NOTIFICATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // Sized from AttributionType.values() during class init, like the table above.
        $SwitchMap$unnamed$AttributionType = new int[AttributionType.values().length];
        try {
            $SwitchMap$unnamed$AttributionType[AttributionType.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AttributionType[AttributionType.INDIRECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AttributionType[AttributionType.UNATTRIBUTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AttributionType[AttributionType.DISABLED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
