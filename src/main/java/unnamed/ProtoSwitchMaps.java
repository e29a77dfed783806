/*
 * Static tables that turn the ordinals of protobuf JavaType and of FieldType into case numbers 1
 * to 3 for switch statements, with every unset ordinal left at 0. Each store sits in its own try,
 * so a constant missing at run time leaves only that slot at 0 instead of failing class
 * initialization.
 */
package unnamed;

import com.google.protobuf.JavaType;

public abstract class ProtoSwitchMaps {
    /**
     * BYTE_STRING maps to 1, MESSAGE to 2 and STRING to 3.
     */
    public static final int[] $SwitchMap$unnamed$FieldJavaType = new int[JavaType.values().length];
    public static final int[] $SwitchMap$unnamed$FieldCollection;

    static {
        try {
            $SwitchMap$unnamed$FieldJavaType[JavaType.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FieldJavaType[JavaType.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FieldJavaType[JavaType.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Sized from FieldType.values() when the class loads, so it always covers every
        // ordinal present at run time.
        $SwitchMap$unnamed$FieldCollection = new int[FieldType.values().length];
        try {
            // MAP maps to 1, VECTOR to 2 and SCALAR to 3.
            $SwitchMap$unnamed$FieldCollection[FieldType.MAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FieldCollection[FieldType.VECTOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FieldCollection[FieldType.SCALAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
