/*
 * Holds lookup tables that turn an enum constant's ordinal into a small case number, so a switch
 * can branch on table[value.ordinal()] rather than on the enum itself. Each table is sized to its
 * enum's values() length and filled once in a static block, and unfilled ordinals keep the default
 * 0, which matches no case. Each store sits in its own try, so a constant missing at run time
 * raises NoSuchFieldError that is swallowed, leaving just that entry at 0 while the others still
 * fill.
 */
package unnamed;

import androidx.paging.LoadType;

public abstract class EnumSwitchMaps {

    /**
     * Case numbers follow the order of the stores below: FIXED is 1 and MATCH_CONSTRAINT is 4, so
     * a lookup at WRAP_CONTENT.ordinal() gives 2.
     */
    public static final int[] $SwitchMap$unnamed$DimensionBehaviour = new int[DimensionBehaviour.values().length];
    public static final int[] $SwitchMap$unnamed$AnchorType;

    static {
        try {
            $SwitchMap$unnamed$DimensionBehaviour[DimensionBehaviour.FIXED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DimensionBehaviour[DimensionBehaviour.WRAP_CONTENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DimensionBehaviour[DimensionBehaviour.MATCH_PARENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DimensionBehaviour[DimensionBehaviour.MATCH_CONSTRAINT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Built after the first table is filled, with cases 1 through 9 running from LEFT to NONE.
        $SwitchMap$unnamed$AnchorType = new int[AnchorType.values().length];
        try {
            $SwitchMap$unnamed$AnchorType[AnchorType.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorType[AnchorType.TOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorType[AnchorType.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorType[AnchorType.BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorType[AnchorType.BASELINE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorType[AnchorType.CENTER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorType[AnchorType.CENTER_X.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorType[AnchorType.CENTER_Y.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AnchorType[AnchorType.NONE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
    }

    // Ordinal-to-case tables for switches over LoadType and BlockState
    public static final int[] $SwitchMap$unnamed$LoadType;
    public static final int[] $SwitchMap$unnamed$BlockState;

    static {
        // Only REFRESH gets a case (1); every other LoadType maps to 0 and falls to the switch's
        // default.
        int[] loadTypeCases = new int[LoadType.values().length];
        try {
            loadTypeCases[LoadType.REFRESH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LoadType = loadTypeCases;
        int[] blockStateCases = new int[BlockState.values().length];
        try {
            blockStateCases[BlockState.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            blockStateCases[BlockState.REQUIRES_REFRESH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            blockStateCases[BlockState.UNBLOCKED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$BlockState = blockStateCases;
    }
}
