/*
 * Maps each Protobuf.IntEncoding constant's ordinal to a fixed case number (DEFAULT 1, SIGNED 2,
 * FIXED 3), so a switch can branch on constants regardless of declaration order.
 */
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;

/**
 * Ordinal lookup table used by switches over {@link Protobuf.IntEncoding}.
 */
public abstract class EnumOrdinalMap {
    public static final int[] $SwitchMap$unnamed$IntegerEncoding = new int[Protobuf.IntEncoding.values().length];

    static {
        // Each entry has its own guard: if a constant is missing at run time, the NoSuchFieldError
        // is swallowed and that slot stays 0, which matches no case.
        try {
            $SwitchMap$unnamed$IntegerEncoding[Protobuf.IntEncoding.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$IntegerEncoding[Protobuf.IntEncoding.SIGNED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$IntegerEncoding[Protobuf.IntEncoding.FIXED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
