/*
 * Maps each KotlinClassHeader.Kind ordinal to a small case number: 1 for MULTIFILE_CLASS_PART, 2
 * for FILE_FACADE, and 0 for every other kind.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;

// Таблица соответствия порядковых номеров enum для switch
public abstract class KindSwitchMap {
    public static final int[] $SwitchMap$unnamed$HeaderKind;

    static {
        int[] is = new int[KotlinClassHeader.Kind.values().length];
        // If the runtime enum lacks this constant, NoSuchFieldError is swallowed and that slot
        // stays 0.
        try {
            is[KotlinClassHeader.Kind.MULTIFILE_CLASS_PART.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[KotlinClassHeader.Kind.FILE_FACADE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$HeaderKind = is;
    }
}
