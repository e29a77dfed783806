/*
 * Builds two switch lookup tables over OneSignal influence enums. One maps OSInfluenceChannel
 * ordinals to cases 1 and 2; the other maps OSInfluenceType ordinals to cases 1 through 4. Each
 * store is wrapped, so a constant missing at run time is skipped and its slot stays 0.
 */
package unnamed;

public abstract class SwitchMappings {
    public static final int[] $SwitchMap$unnamed$MessageChannel = new int[com.onesignal.influence.domain.OSInfluenceChannel.values().length];
    /**
     * Blank final, assigned once in the static block after the channel table is filled.
     */
    public static final int[] $SwitchMap$unnamed$AttributionType;

    static {
        try {
            $SwitchMap$unnamed$MessageChannel[com.onesignal.influence.domain.OSInfluenceChannel.IAM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$MessageChannel[com.onesignal.influence.domain.OSInfluenceChannel.NOTIFICATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // Sized from com.onesignal.influence.domain.OSInfluenceType.values() during class init, like the table above.
        $SwitchMap$unnamed$AttributionType = new int[com.onesignal.influence.domain.OSInfluenceType.values().length];
        try {
            // For example, if DIRECT has ordinal 0, slot 0 receives 1, so a switch on the
            // looked-up value routes DIRECT to case 1 and unmapped types to no case.
            $SwitchMap$unnamed$AttributionType[com.onesignal.influence.domain.OSInfluenceType.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AttributionType[com.onesignal.influence.domain.OSInfluenceType.INDIRECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AttributionType[com.onesignal.influence.domain.OSInfluenceType.UNATTRIBUTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AttributionType[com.onesignal.influence.domain.OSInfluenceType.DISABLED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
